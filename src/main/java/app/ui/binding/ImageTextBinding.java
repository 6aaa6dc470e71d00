/*
 * Holds an image view and a text view from a ConstraintLayout-rooted layout, assigned once, with
 * no lookup or null check.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {
  public final ImageView imageView;

  public final TextView textView;

  public ImageTextBinding(ConstraintLayout rootView, ImageView imageView,
      TextView textView) {
    this.imageView = imageView;
    this.textView = textView;
  }
}
