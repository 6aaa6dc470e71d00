package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.testsuite.ui.common.placeholder.ErrorView;
import dev.talladex.testsuite.ui.common.placeholder.LoadingView;

/**
 * container is its own ConstraintLayout argument, not rootView; the error, loading and recycler
 * views are stored as given.
 */
public final class LoadingListBinding {
  public final ErrorView errorView;

  public final LoadingView loadingView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout container;

  public LoadingListBinding(ConstraintLayout rootView, ErrorView errorView,
      LoadingView loadingView, RecyclerView recyclerView,
      ConstraintLayout container) {
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
