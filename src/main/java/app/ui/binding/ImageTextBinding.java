package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the image and its text view; both are final and stored as given.
 */
public final class ImageTextBinding {
  public final ImageView image;

  public final TextView text;

  public ImageTextBinding(ConstraintLayout rootView, ImageView image,
      TextView text) {
    this.image = image;
    this.text = text;
  }
}
