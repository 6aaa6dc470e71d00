/*
 * Exposes an icon text view and a RecyclerView from a ConstraintLayout-rooted layout; the empty
 * and error placeholders given to the constructor are not kept, so callers cannot reach them
 * through it.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsTextView;

import dev.talladex.testsuite.ui.common.placeholder.EmptyView;
import dev.talladex.testsuite.ui.common.placeholder.ErrorView;

public final class IconTextRecyclerBinding {
  public final IconicsTextView textView;

  public final RecyclerView recyclerView;

  public IconTextRecyclerBinding(ConstraintLayout rootView,
      IconicsTextView textView, RecyclerView recyclerView,
      EmptyView empty, ErrorView error) {
    this.textView = textView;
    this.recyclerView = recyclerView;
  }
}
