/*
 * Binds the markdown layout: bind finds the one TextView under the root and keeps it with the
 * root, which getRoot returns. A missing TextView throws with its resource name.
 */
package app.common.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import dev.talladex.trafficcoderu.R;

/**
 * View binding of layout fragment_markdown.
 */
public final class FragmentMarkdownBinding {
  private final NestedScrollView rootView;

  public final TextView textView;

  private FragmentMarkdownBinding(NestedScrollView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMarkdownBinding bind(View rootView) {
    TextView textView = rootView.findViewById(R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView)));
    }
    // The root itself must be a NestedScrollView, or this cast throws ClassCastException.
    return new FragmentMarkdownBinding((NestedScrollView) rootView, textView);
  }
}
