/*
 * Records the outcome of one question after its answer has been checked. run combines the nullable
 * Boolean answer with the test mode's answer-correctness visibility to pick a QuestionResult. It
 * pairs that result with the given answer from the owning transition, when that transition carries
 * one, and stores it on the QuestionState at the holder's question index. It then updates the
 * question history's id set according to whether that question now counts as answered. Nothing
 * happens when wasAnswered is true.
 */
package app.checkpoint;

import app.test.state.AnswerState;
import app.test.state.QuestionResult;
import app.test.state.QuestionState;

import dev.talladex.testsuite.vm.test.TestViewModel;

import io.reactivex.functions.Action;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerSaveRunnable implements Action {
    /**
     * Null means no answer was given. TRUE maps to a correct result and FALSE to an incorrect one.
     */
    public final Boolean answer;
    public final AnswerCheckMapper holder;
    public final boolean wasAnswered;

    public AnswerSaveRunnable(AnswerCheckMapper answerCheckMapper, boolean wasAnswered, Boolean answer) {
        this.holder = answerCheckMapper;
        this.wasAnswered = wasAnswered;
        this.answer = answer;
    }

    @Override
    public final void run() {
        QuestionResult questionResult;
        TestAnswerSource testAnswerSource;
        // An already answered question is left as it is, so a second check cannot overwrite its
        // stored result.
        if (!this.wasAnswered) {
            AnswerCheckMapper answerCheckMapper = this.holder;
            TestViewModel testViewModel = answerCheckMapper.owner.owner.viewModel;
            QuestionHistory questionHistory = testViewModel.questionHistory;
            int questionIndex = answerCheckMapper.questionIndex;
            // A null answer marks the question visited but unanswered, whatever the test mode.
            if (this.answer == null) {
                questionResult = QuestionResult.VISITED_UNANSWERED;
            } else if (!testViewModel.getTestMode().isAnswerCorrectnessVisible) {
                // When correctness is hidden, correctness is still recorded, but in the _HIDDEN
                // variants. For example, TRUE with visibility off gives ANSWERED_CORRECT_HIDDEN.
                if (Intrinsics.areEqual(this.answer, Boolean.TRUE)) {
                    questionResult = QuestionResult.ANSWERED_CORRECT_HIDDEN;
                } else if (Intrinsics.areEqual(this.answer, Boolean.FALSE)) {
                    questionResult = QuestionResult.ANSWERED_INCORRECT_HIDDEN;
                } else {
                    // Only reachable for a Boolean that is neither TRUE nor FALSE; it serves as
                    // the exhaustive-branch guard.
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                if (Intrinsics.areEqual(this.answer, Boolean.TRUE)) {
                    questionResult = QuestionResult.ANSWERED_CORRECT;
                } else if (Intrinsics.areEqual(this.answer, Boolean.FALSE)) {
                    questionResult = QuestionResult.ANSWERED_INCORRECT;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            TestTransition testEvent = this.holder.owner.event;
            // Only transitions implementing TestAnswerSource, such as SaveAnswer, supply a given
            // answer; with any other transition the AnswerState holds null.
            if (!(testEvent instanceof TestAnswerSource)) {
                testEvent = null;
            }
            if (testEvent != null) {
                testAnswerSource = (TestAnswerSource) testEvent;
            } else {
                testAnswerSource = null;
            }
            AnswerState answerState = new AnswerState(questionResult, testAnswerSource != null ? testAnswerSource.getGivenAnswer() : null);
            Objects.requireNonNull(questionHistory);
            Intrinsics.checkNotNullParameter(answerState, "answerState");
            QuestionState questionState = questionHistory.questions.get(questionIndex);
            Objects.requireNonNull(questionState);
            Intrinsics.checkNotNullParameter(answerState, "<set-?>");
            // The new state is assigned before the isAnswered check below, so that check sees this
            // result.
            questionState.answerState = answerState;
            long questionId = questionHistory.questions.get(questionIndex).questionId;
            // If the question counts as answered, its id is removed from history.ids; otherwise it
            // is passed to markSeen.
            if (questionHistory.isAnswered(questionIndex)) {
                questionHistory.history.ids.remove(questionId);
            } else {
                questionHistory.history.markSeen(questionId);
            }
        }
    }
}
