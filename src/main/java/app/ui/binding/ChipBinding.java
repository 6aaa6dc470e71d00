/*
 * Exposes the single filter chip of a ConstraintLayout-rooted layout, stored as passed with no
 * lookup or null check.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

public final class ChipBinding {
  public final Chip statisticsTestFilterChip;

  public ChipBinding(ConstraintLayout rootView, Chip statisticsTestFilterChip) {
    this.statisticsTestFilterChip = statisticsTestFilterChip;
  }
}
