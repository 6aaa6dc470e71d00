/*
 * Holds the error, loading and list views of a question screen plus its root, and bind builds it
 * from an inflated view. bind looks up the error view, then the loading view, then the
 * RecyclerView; the first one missing ends the search and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.testsuite.ui.common.placeholder.ErrorView;
import dev.talladex.testsuite.ui.common.placeholder.LoadingView;
import dev.talladex.trafficcoderu.R;

public final class LoadingListBinding {
  public final ErrorView errorView;

  public final LoadingView loadingView;

  public final RecyclerView questionContainerRecyclerView;

  public final ConstraintLayout questionFragmentRootConstraintLayout;

  public LoadingListBinding(ConstraintLayout rootView, ErrorView errorView,
      LoadingView loadingView, RecyclerView recyclerView,
      ConstraintLayout container) {
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.questionContainerRecyclerView = recyclerView;
    this.questionFragmentRootConstraintLayout = container;
  }

  // The binding of fragment_question.
  public static LoadingListBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the construction and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = (ErrorView) rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.questionContainerRecyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      // root goes in twice, so questionFragmentRootConstraintLayout is the root view itself; a
      // root of another type fails at the cast with ClassCastException.
      return new LoadingListBinding(root, errorView, loadingView, recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
