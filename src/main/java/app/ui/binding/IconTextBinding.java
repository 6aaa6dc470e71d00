/*
 * Wraps one IconicsTextView from an inflated layout, stored as passed without any lookup.
 */
package app.ui.binding;

import android.view.View;

import com.mikepenz.iconics.view.IconicsTextView;

public final class IconTextBinding {
  public final IconicsTextView textView;

  public IconTextBinding(View rootView, IconicsTextView textView) {
    this.textView = textView;
  }
}
