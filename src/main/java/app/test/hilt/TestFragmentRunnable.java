/*
 * Defers navigation to a question. When run, it asks the TestFragment held by holder.outer to go
 * to the question in questionState, using the given transition type. The question id is read when
 * run executes, not when the runnable is built.
 */
package app.test.hilt;

import app.test.state.QuestionState;
import app.test.state.TransitionType;

import dev.talladex.testsuite.ui.test.TestFragment;

public final class TestFragmentRunnable implements Runnable {
    public final TransitionType transitionType;
    public final TestFragment.Holder holder;
    public final QuestionState questionState;

    @Override
    public final void run() {
        TestFragment.navigateToQuestion(this.holder.outer, this.questionState.questionId, this.transitionType);
    }

    public TestFragmentRunnable(TransitionType transitionType, TestFragment.Holder holder, QuestionState questionState) {
        this.transitionType = transitionType;
        this.holder = holder;
        this.questionState = questionState;
    }
}
