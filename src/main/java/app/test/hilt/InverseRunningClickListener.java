/*
 * Turns a click into a ToggleTimerSignal pushed onto the actionSubject of TestFragment's view
 * model.
 */
package app.test.hilt;

import android.view.View;

import app.checkpoint.ToggleTimerSignal;

import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.Objects;

/**
 * Sends ToggleTimerSignal on every click, which pauses a running timer and resumes a paused one.
 */
public final class InverseRunningClickListener implements View.OnClickListener {
    public final TestFragment fragment;

    public InverseRunningClickListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TestViewModel model = this.fragment.getViewModel();
        // A null view model fails here with NullPointerException before any log line is written or
        // any signal is sent.
        Objects.requireNonNull(model);
        timber.log.Timber.d("inverseRunningState called");
        // onNext only emits on the subject, so whatever subscribes to actionSubject decides how
        // the timer reacts.
        model.actionSubject.onNext(ToggleTimerSignal.INSTANCE);
    }
}
