package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mikepenz.iconics.view.IconicsTextView;

/**
 * container is its own ConstraintLayout argument, not rootView; both buttons are final and stored
 * as given.
 */
public final class ButtonPairBinding {
  public final MaterialButton firstButton;

  public final ConstraintLayout container;

  public final MaterialButton secondButton;

  public ButtonPairBinding(ConstraintLayout rootView, IconicsTextView textView,
      MaterialButton firstButton, ConstraintLayout container,
      MaterialButton secondButton) {
    this.firstButton = firstButton;
    this.container = container;
    this.secondButton = secondButton;
  }
}
