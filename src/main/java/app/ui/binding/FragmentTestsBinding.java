/*
 * Typed view references for the tests list screen: placeholder views for the empty, error and
 * loading states, the pull-to-refresh container and the list. bind fills them from an inflated
 * root that must be a ConstraintLayout. It checks ids in declaration order and stops at the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.talladex.testsuite.ui.common.placeholder.EmptyView;
import dev.talladex.testsuite.ui.common.placeholder.ErrorView;
import dev.talladex.testsuite.ui.common.placeholder.LoadingView;
import dev.talladex.trafficcoderu.R;

/**
 * View binding of fragment_tests (root: rootTestsFragmentConstraintLayout).
 */
public final class FragmentTestsBinding {
  /**
   * This is the root itself, exposed as a public field rather than through a getter.
   */
  public final ConstraintLayout rootTestsFragmentConstraintLayout;

  public final EmptyView emptyView;

  public final ErrorView errorView;

  public final LoadingView loadingView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView testsRecyclerView;

  /**
   * Public and unchecked, so a caller that bypasses bind may store nulls, which bind itself never
   * passes.
   */
  public FragmentTestsBinding(ConstraintLayout rootTestsFragmentConstraintLayout, EmptyView emptyView,
      ErrorView errorView, LoadingView loadingView, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerView testsRecyclerView) {
    this.rootTestsFragmentConstraintLayout = rootTestsFragmentConstraintLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.testsRecyclerView = testsRecyclerView;
  }

  public static FragmentTestsBinding bind(View rootView) {
    // Reassigned before each lookup, so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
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
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.testsRecyclerView;
      RecyclerView testsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (testsRecyclerView == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentTestsBinding((ConstraintLayout) rootView, emptyView, errorView, loadingView,
          swipeRefreshLayout, testsRecyclerView);
    }
    // The name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
