/*
 * Exposes only the close icon of a card layout; the card and container views passed to the
 * constructor are not kept.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

public final class IconImageBinding {
  public final IconicsImageView closeImageView;

  public IconImageBinding(MaterialCardView rootView, IconicsImageView closeImageView,
      MaterialCardView card, ConstraintLayout container) {
    this.closeImageView = closeImageView;
  }
}
