/*
 * Keeps its ConstraintLayout root as a field beside the TestNavigationRecyclerView, so callers can
 * reach the whole layout as well as the list.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;

public final class NavigationRecyclerBinding {
  public final ConstraintLayout rootView;

  public final TestNavigationRecyclerView recyclerView;

  public NavigationRecyclerBinding(ConstraintLayout rootView,
      TestNavigationRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
