/*
 * A Kotlin no-argument lambda that assembles TestResults from a finish config and the view model's
 * timer. The counts, reason, ratio and detail flag come straight from the config. Only the grade
 * is derived, from ratio alone, and the time is read from the timer when invoke runs.
 */
package app.checkpoint;

import app.test.state.TestGrade;
import app.test.state.TestResults;

import dev.talladex.testsuite.vm.test.TestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the final results, grading the correct-answer ratio.
 */
public final class TestResultsProvider extends Lambda<TestResults> implements Function0<TestResults> {
    public final TestViewModel model;
    public final TransitionToFinishConfig finishConfig;

    /**
     * finishConfig may be null here; the null check waits until invoke.
     */
    public TestResultsProvider(TestViewModel testViewModel, TransitionToFinishConfig transitionToFinishConfig) {
        super(0);
        this.model = testViewModel;
        this.finishConfig = transitionToFinishConfig;
    }

    @Override
    public TestResults invoke() {
        TransitionToFinishConfig transitionToFinishConfig = this.finishConfig;
        // Calling this without a finish config throws IllegalArgumentException.
        if (transitionToFinishConfig == null) {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }
        // The ratio is taken as given and is not recomputed from correctAnswersCount and
        // totalQuestionCount.
        float ratio = transitionToFinishConfig.ratio;
        boolean displayDetailedResults = transitionToFinishConfig.displayDetailedResults;
        String finishReason = transitionToFinishConfig.finishReason;
        int correctAnswersCount = transitionToFinishConfig.correctAnswersCount;
        int totalQuestionCount = transitionToFinishConfig.totalQuestionCount;
        TimerController timerController = this.model.timerManager;
        // Time stays null when no timer manager exists.
        Long time = null;
        if (timerController != null) {
            // Read when invoke runs, not when the provider is built.
            time = Long.valueOf(timerController.currentState().time);
        }
        // Grade bands: below 0.5 is BAD, 0.5 up to 0.9 is A_BIT_BELOW_THE_BAR, 0.9 up to 1.0 is
        // GOOD, and exactly 1.0 is EXCELLENT. For example, 8 of 10 gives 0.8, which is
        // A_BIT_BELOW_THE_BAR.
        TestGrade testGrade;
        // Boundaries fall to the higher band: 4 of 8 gives exactly 0.5, A_BIT_BELOW_THE_BAR, and 9
        // of 10 gives 0.9, GOOD.
        if (ratio < 0.5f) {
            testGrade = TestGrade.BAD;
        } else if (ratio >= 0.5f && ratio < 0.9f) {
            testGrade = TestGrade.A_BIT_BELOW_THE_BAR;
        } else if (ratio >= 0.9f && ratio < 1.0f) {
            testGrade = TestGrade.GOOD;
        } else {
            // A ratio above 1.0, or NaN (which fails every comparison), throws here.
            if (ratio != 1.0f) {
                throw new IllegalStateException();
            }
            testGrade = TestGrade.EXCELLENT;
        }
        return new TestResults(displayDetailedResults, finishReason, correctAnswersCount, totalQuestionCount, time, ratio, testGrade);
    }
}
