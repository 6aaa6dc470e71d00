/*
 * Checks test-run rules against a running Robolectric app and against the rule classes directly.
 * runningTraining launches the main activity, opens Training and waits until the TestFragment's
 * view model reaches TestStage.TEST; the stage and grade tests start from there. The simulator,
 * timer and checkpoint tests build their objects directly. answered fakes a history with chosen
 * wrong answers, and judge runs AnswerValidator on it synchronously.
 */
package app.checkpoint;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.domain.Singleton;
import app.snapshot.TestSnapshotDto;
import app.test.model.mode.NoPenalty;
import app.test.model.mode.Penalty;
import app.test.model.mode.PrematureFailure;
import app.test.model.mode.TimerConfig;
import app.test.model.mode.TimerType;
import app.test.state.AnswerState;
import app.test.state.HistoryState;
import app.test.state.QuestionResult;
import app.test.state.TestGrade;
import app.test.state.TestStage;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.ui.test.TestRunRobot;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.trafficcoderu.R;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules a test run rests on: stages, grades, the simulator's limits, the timer and checkpoints. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TestRulesTest {

    /** The view model of a training opened from the main screen, on its first question. */
    private static TestViewModel runningTraining() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        TestRunRobot.openMode(root, "Training");
        // The main container holds a NavHostFragment, and its primary navigation fragment is the
        // screen on top, here the test.
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        TestFragment test = (TestFragment) ((NavHostFragment) main).getChildFragmentManager().getPrimaryNavigationFragment();
        // Loading is asynchronous, so the test waits for the stage to reach TEST before it uses
        // the view model.
        await(() -> test.getViewModel().getStage() == TestStage.TEST);
        return test.getViewModel();
    }

    @Test
    public void aRunningTestMovesOnlyAlongTheAllowedStagesAndAnErrorEndsAll() {
        TestViewModel viewModel = runningTraining();
        assertTrue(viewModel.canTransitionTo(TestStage.FINISH));
        assertTrue(viewModel.canTransitionTo(TestStage.LOADING));
        assertFalse(viewModel.canTransitionTo(TestStage.PREPARE));
        assertFalse(viewModel.canTransitionTo(TestStage.CHECKPOINT));

        // Writing the stage straight into the SavedStateHandle moves the run to FINISH without
        // going through the UI.
        viewModel.savedStateHandle.set("stage", TestStage.FINISH);
        assertTrue(viewModel.canTransitionTo(TestStage.FINISH));
        assertFalse(viewModel.canTransitionTo(TestStage.TEST));

        // After failTest no stage can be reached any more, not even the one the run is in.
        TestViewModel.failTest(viewModel);
        for (TestStage stage : TestStage.values()) {
            assertFalse(viewModel.canTransitionTo(stage));
        }
    }

    @Test
    public void theGradeFollowsTheShareOfRightAnswers() {
        TestViewModel viewModel = runningTraining();
        // Each ratio pairs with the grade at the same index. For example, 0.49 still gives BAD
        // while 0.5 gives A_BIT_BELOW_THE_BAR, and 0.99 stays GOOD; only 1 gives EXCELLENT.
        float[] ratios = {0f, 0.49f, 0.5f, 0.89f, 0.9f, 0.99f, 1f};
        TestGrade[] grades = {TestGrade.BAD, TestGrade.BAD, TestGrade.A_BIT_BELOW_THE_BAR, TestGrade.A_BIT_BELOW_THE_BAR,
                TestGrade.GOOD, TestGrade.GOOD, TestGrade.EXCELLENT};
        for (int i = 0; i < ratios.length; i++) {
            TransitionToFinishConfig config = new TransitionToFinishConfig(true, null, 0, ratios[i], 20);
            assertEquals(grades[i], new TestResultsProvider(viewModel, config).invoke().grade);
        }
    }

    private static QuestionHistory answered(int count, int... wrong) {
        QuestionHistory flags = new QuestionHistory();
        for (int i = 0; i < count; i++) {
            // Questions are numbered from 1, while the wrong indexes below count from 0.
            flags.addQuestion(i + 1);
            flags.questions.get(i).answerState = new AnswerState(QuestionResult.ANSWERED_CORRECT, null);
        }
        // Wrong answers are applied after every question is marked correct, so each listed index
        // overrides its correct answer.
        for (int i : wrong) {
            flags.questions.get(i).answerState = new AnswerState(QuestionResult.ANSWERED_INCORRECT, null);
        }
        return flags;
    }

    private static Penalty judge(QuestionHistory flags, int index) {
        // The validator is applied to Singleton.INSTANCE and returns a Single, and blockingGet
        // waits for it.
        return ((Single<Penalty>) new AnswerValidator<>(flags, index, null, null).apply(Singleton.INSTANCE)).blockingGet();
    }

    @Test
    public void theSimulatorFailsOnThreeMistakesTwoInOneBlockOrOneAmongTheAddedQuestions() {
        // One mistake, at index 0, brings no penalty when index 1 is judged.
        assertSame(NoPenalty.instance, judge(answered(20, 0), 1));
        // Three mistakes spread over indexes 0, 7 and 14; two mistakes close together at 5 and 9;
        // one mistake at 22, past the first 20 questions.
        Penalty three = judge(answered(30, 0, 7, 14), 14);
        Penalty twoInABlock = judge(answered(25, 5, 9), 9);
        Penalty added = judge(answered(25, 0, 22), 22);
        assertTrue(three instanceof PrematureFailure && twoInABlock instanceof PrematureFailure
                && added instanceof PrematureFailure);
        // The failures carry different explanations, so each reason can be told apart.
        assertNotEquals(((PrematureFailure) three).explanation, ((PrematureFailure) twoInABlock).explanation);
        assertNotEquals(((PrematureFailure) twoInABlock).explanation, ((PrematureFailure) added).explanation);
    }

    @Test
    public void aCountdownFinishesOnceAtZeroAndAStopwatchCountsUpOnlyWhileRunning() {
        AtomicInteger finished = new AtomicInteger();
        TimerController countdown = new TimerController(new TimerConfig(1000L, TimerType.COUNTDOWN, false), () -> {
            finished.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        // A tick while the timer is not running leaves the remaining time unchanged.
        countdown.tick();
        assertEquals(1000L, countdown.remainingMillis);
        countdown.running = true;
        countdown.tick();
        countdown.tick();
        // Within three running ticks the 1000 ms reach 0. The countdown stops itself, and its
        // callback has run exactly once.
        countdown.tick();
        assertEquals(0L, countdown.remainingMillis);
        assertFalse(countdown.running);
        assertEquals(1, finished.get());

        TimerController stopwatch = new TimerController(new TimerConfig(0L, TimerType.STOPWATCH, true), null);
        stopwatch.running = true;
        stopwatch.tick();
        stopwatch.tick();
        stopwatch.cancel();
        stopwatch.tick();
        // Two running ticks counted the stopwatch up to 1000 ms, and the tick after cancel added
        // nothing.
        assertEquals(1000L, stopwatch.remainingMillis);
    }

    @Test
    public void aCheckpointIsOnlyForItsOwnTestVersionAndMode() {
        CheckpointStore store = new CheckpointStore(RuntimeEnvironment.getApplication());
        // An empty store gives null.
        assertNull(store.loadIfMatching(1, 1, 1));
        // The snapshot is saved under 1, 2 and 3, and changing any one of the three in
        // loadIfMatching gives null.
        store.save(new TestSnapshotDto(1, 2, 3, 0, new HistoryState(new ArrayList<>(), 4), null));
        assertNull(store.loadIfMatching(9, 2, 3));
        assertNull(store.loadIfMatching(1, 9, 3));
        assertNull(store.loadIfMatching(1, 2, 9));
        assertEquals(4, store.loadIfMatching(1, 2, 3).historyState.currentQuestionIndex);
        // After clear, load gives null as well, not only loadIfMatching.
        store.clear();
        assertNull(store.load());
    }
}
