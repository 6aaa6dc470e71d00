package app.test.hilt;

import android.view.View;

import app.checkpoint.TransitionToClosed;

import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.Objects;

/**
 * Sends TransitionToClosed on every click, whatever the current state.
 */
public final class InverseRunningClickListener implements View.OnClickListener {
    public final TestFragment fragment;

    public InverseRunningClickListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TestViewModel model = this.fragment.getTestViewModel();
        // Throws NullPointerException if the view model is null.
        Objects.requireNonNull(model);
        l1.a.b.a("inverseRunningState called");
        model.stateEvents.g(TransitionToClosed.INSTANCE);
    }
}
