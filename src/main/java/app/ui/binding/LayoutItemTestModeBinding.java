/*
 * Holds the views of one test mode card: an image, three texts and the card, for the view holder
 * that fills them.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout_item_test_mode; TestModeViewHolder looks the views up and passes them in.
 */
public final class LayoutItemTestModeBinding {
  public final ImageView testModeImageView;

  public final MaterialCardView testModeMaterialCardView;

  public final TextView testModeMessageTextView;

  public final TextView testModeShortDescriptionTextView;

  public final TextView testModeTitleTextView;

  /**
   * The root card is taken but not kept; each other parameter is copied to the field of the same
   * name.
   */
  public LayoutItemTestModeBinding(MaterialCardView rootView, ImageView testModeImageView,
      MaterialCardView testModeMaterialCardView, TextView testModeMessageTextView,
      TextView testModeShortDescriptionTextView, TextView testModeTitleTextView) {
    this.testModeImageView = testModeImageView;
    this.testModeMaterialCardView = testModeMaterialCardView;
    this.testModeMessageTextView = testModeMessageTextView;
    this.testModeShortDescriptionTextView = testModeShortDescriptionTextView;
    this.testModeTitleTextView = testModeTitleTextView;
  }
}
