/*
 * Holds the single TextView of a ScrollView-rooted layout; the root itself is not kept.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollTextBinding {
  public final TextView text;

  public ScrollTextBinding(ScrollView rootView, TextView text) {
    this.text = text;
  }
}
