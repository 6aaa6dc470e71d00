/*
 * Bundles a RecyclerView with EmptyView and ErrorView placeholders from a ConstraintLayout-rooted
 * layout; all three are stored as passed, with no null check, and the root itself is not kept.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.testsuite.ui.common.placeholder.EmptyView;
import dev.talladex.testsuite.ui.common.placeholder.ErrorView;

public final class PlaceholderRecyclerBinding {
  public final EmptyView emptyView;

  public final ErrorView errorView;

  public final RecyclerView recyclerView;

  public PlaceholderRecyclerBinding(ConstraintLayout rootView,
      EmptyView emptyView, ErrorView errorView,
      RecyclerView recyclerView) {
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }
}
