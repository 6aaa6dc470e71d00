/*
 * Holds one IconicsTextView from a layout whose root is itself an IconicsTextView, stored as
 * passed.
 */
package app.ui.binding;

import com.mikepenz.iconics.view.IconicsTextView;

public final class SingleIconTextBinding {
  public final IconicsTextView textView;

  public SingleIconTextBinding(IconicsTextView rootView,
                               IconicsTextView textView) {
    this.textView = textView;
  }
}
