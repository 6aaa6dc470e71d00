/*
 * Pairs the image and text views that show one piece of content; bind finds both under a root view
 * and throws NullPointerException naming the first id missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dev.talladex.trafficcoderu.R;

public final class ContentBinding {
  public final ImageView contentImageView;

  public final TextView contentTextView;

  public ContentBinding(ConstraintLayout rootView, ImageView contentImageView,
      TextView contentTextView) {
    this.contentImageView = contentImageView;
    this.contentTextView = contentTextView;
  }

  public static ContentBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the resource id of the missing view.
    missingId: {
      id = R.id.contentImageView;
      ImageView contentImageView = (ImageView) rootView.findViewById(id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = (TextView) rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ContentBinding((ConstraintLayout) rootView, contentImageView, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
