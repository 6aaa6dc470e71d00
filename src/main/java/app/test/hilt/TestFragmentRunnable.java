package app.test.hilt;

import app.test.state.QuestionState;
import app.test.state.TransitionType;

import dev.talladex.testsuite.ui.test.TestFragment;

/**
 * Captures a transition type and a target question state so navigation can run as a Runnable.
 */
public final class TestFragmentRunnable implements Runnable {
    public final TransitionType item;
    public final TestFragment.Holder holder;
    public final QuestionState entry;

    @Override
    public final void run() {
        // The field named item holds the transition, and entry holds the question state.
        TestFragment.navigateToQuestion(this.holder.outer, this.entry.questionId, this.item);
    }

    public TestFragmentRunnable(TransitionType transitionType, TestFragment.Holder holder, QuestionState item) {
        this.item = transitionType;
        this.holder = holder;
        this.entry = item;
    }
}
