/*
 * Holds the views of one dimension card so its view holder can fill them without looking them up
 * again. The constructor only copies the references it is given into the fields of the same name
 * and keeps no other state.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout_item_dimension; DimensionViewHolder looks the views up and passes them in.
 */
public final class LayoutItemDimensionBinding {
  public final ImageView dimensionIconImageView;

  public final ImageView dimensionImageView;

  public final MaterialCardView dimensionMaterialCardView;

  public final TextView dimensionShortDescriptionTextView;

  public final TextView dimensionTitleTextView;

  /**
   * Nothing here checks for null, so a view missing from the card stays null and fails only when
   * the holder first uses that field.
   */
  public LayoutItemDimensionBinding(MaterialCardView rootView, ImageView dimensionIconImageView,
      ImageView dimensionImageView, MaterialCardView dimensionMaterialCardView,
      TextView dimensionShortDescriptionTextView, TextView dimensionTitleTextView) {
    this.dimensionIconImageView = dimensionIconImageView;
    this.dimensionImageView = dimensionImageView;
    this.dimensionMaterialCardView = dimensionMaterialCardView;
    this.dimensionShortDescriptionTextView = dimensionShortDescriptionTextView;
    this.dimensionTitleTextView = dimensionTitleTextView;
  }
}
