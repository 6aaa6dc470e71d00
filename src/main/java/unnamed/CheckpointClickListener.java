/*
 * Forwards a click to the TestViewModel of a TestCheckpointFragment. caseIndex 0 calls startOver
 * and 1 calls restoreCheckpoint. The view model is fetched through viewModel.getValue() on each
 * click rather than held by the listener.
 */
package unnamed;

import android.view.View;

import dev.talladex.testsuite.ui.test.TestCheckpointFragment;
import dev.talladex.testsuite.vm.test.TestViewModel;

public final class CheckpointClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object fragment;

  @Override
  public final void onClick(View v) {
    TestViewModel testViewModel;

    switch (caseIndex) {
      case 0:
        testViewModel = (TestViewModel) ((TestCheckpointFragment) fragment).viewModel.getValue();
        testViewModel.startOver();

        break;

      case 1:
        testViewModel = (TestViewModel) ((TestCheckpointFragment) fragment).viewModel.getValue();
        testViewModel.restoreCheckpoint();

        break;

      default:
        // Any other caseIndex throws NullPointerException on the click itself, not at
        // construction.
        throw null;
    }
  }

  public CheckpointClickListener(int caseIndex, Object fragment) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }
}
