/*
 * Keeps only the text label; the circular progress indicator and root passed to the constructor
 * are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressLabelBinding {
  public final TextView label;

  public ProgressLabelBinding(View rootView,
      CircularProgressIndicator progress, TextView label) {
    this.label = label;
  }
}
