/*
 * Binds the chapter screen's layout: bind looks up the breadcrumbs text and the chapter list under
 * the given root and keeps them with the root. A view missing from the layout stops binding with
 * an exception naming its id.
 */
package dev.talladex.testsuite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.trafficcoderu.R;

/**
 * View binding of layout fragment_chapter.
 */
public final class FragmentChapterBinding {
  private final LinearLayout rootView;

  public final TextView breadcrumbsTextView;

  public final RecyclerView chaptersRecyclerView;

  private FragmentChapterBinding(LinearLayout rootView, TextView breadcrumbsTextView,
      RecyclerView chaptersRecyclerView) {
    this.rootView = rootView;
    this.breadcrumbsTextView = breadcrumbsTextView;
    this.chaptersRecyclerView = chaptersRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChapterBinding bind(View rootView) {
    // id always holds the last id looked up, so the exception names exactly the view that was
    // missing.
    int id = R.id.breadcrumbsTextView;
    TextView breadcrumbsTextView = rootView.findViewById(id);
    if (breadcrumbsTextView != null) {
      id = R.id.chaptersRecyclerView;
      RecyclerView chaptersRecyclerView = rootView.findViewById(id);
      if (chaptersRecyclerView != null) {
        // The root is cast to LinearLayout; a root of another type throws ClassCastException.
        return new FragmentChapterBinding((LinearLayout) rootView, breadcrumbsTextView, chaptersRecyclerView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
