/*
 * Holds a plain ScrollView and a TextView, both stored exactly as passed to the constructor, with
 * no null check.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

public final class NestedScrollBinding {
  public final ScrollView scrollView;

  public final TextView textView;

  public NestedScrollBinding(ScrollView scrollView, TextView textView) {
    this.scrollView = scrollView;
    this.textView = textView;
  }
}
