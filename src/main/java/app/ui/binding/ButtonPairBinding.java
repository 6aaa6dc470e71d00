/*
 * Holds the restore and start-over buttons of a checkpoint screen plus its root; bind finds the
 * hint text and then each button, failing on the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mikepenz.iconics.view.IconicsTextView;

import dev.talladex.trafficcoderu.R;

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

  // The binding of fragment_test_checkpoint.
  public static ButtonPairBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view not found, so the
    // message below names exactly that one.
    missingId: {
      id = R.id.checkpointHintTextView;
      IconicsTextView textView = (IconicsTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.restoreCheckpointButton;
      MaterialButton firstButton = (MaterialButton) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.startOverButton;
      MaterialButton secondButton = (MaterialButton) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      // The root is passed as both rootView and container, so container is the layout itself; the
      // cast above throws ClassCastException for any other root type.
      return new ButtonPairBinding(root, textView, firstButton, root, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
