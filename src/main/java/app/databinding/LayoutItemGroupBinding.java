/*
 * Collects the views of one group card so its icon, title, subtitle and progress can be set
 * without repeated lookups. Every view arrives through the constructor, and nothing here searches
 * the hierarchy.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of layout_item_group; GroupViewHolder looks the views up and passes them in.
 */
public final class LayoutItemGroupBinding {
  public final ImageView groupIconImageView;

  public final LinearProgressIndicator groupLinearProgressIndicator;

  public final MaterialCardView groupMaterialCardView;

  public final TextView groupSubtitleTextView;

  public final TextView groupTitleTextView;

  /**
   * Only the five card views are assigned to fields, each exactly as passed and with no null
   * check.
   */
  public LayoutItemGroupBinding(MaterialCardView rootView, Barrier barrier,
      ImageView groupIconImageView, LinearProgressIndicator groupLinearProgressIndicator,
      MaterialCardView groupMaterialCardView, TextView groupSubtitleTextView,
      TextView groupTitleTextView) {
    this.groupIconImageView = groupIconImageView;
    this.groupLinearProgressIndicator = groupLinearProgressIndicator;
    this.groupMaterialCardView = groupMaterialCardView;
    this.groupSubtitleTextView = groupSubtitleTextView;
    this.groupTitleTextView = groupTitleTextView;
  }
}
