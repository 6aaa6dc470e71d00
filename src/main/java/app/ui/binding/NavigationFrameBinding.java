/*
 * Pairs a FrameLayout with a TestNavigationButton, both stored exactly as the constructor receives
 * them, with no lookup or null check.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import dev.talladex.testsuite.ui.view.TestNavigationButton;

public final class NavigationFrameBinding {
  public final FrameLayout frame;

  public final TestNavigationButton testNavigationButton;

  public NavigationFrameBinding(FrameLayout rootView, FrameLayout frame,
      TestNavigationButton testNavigationButton) {
    this.frame = frame;
    this.testNavigationButton = testNavigationButton;
  }
}
