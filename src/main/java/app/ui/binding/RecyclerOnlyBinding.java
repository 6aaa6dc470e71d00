/*
 * Exposes just the RecyclerView of a ConstraintLayout-rooted layout; neither the root nor the
 * container argument is stored.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOnlyBinding {
  public final RecyclerView recyclerView;

  public RecyclerOnlyBinding(ConstraintLayout rootView,
      ConstraintLayout container, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
