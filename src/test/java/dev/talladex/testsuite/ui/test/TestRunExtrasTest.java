/*
 * Drives test runs through the app's screens to check the timer, the checkpoint restore, the exam
 * simulator's extra questions, the question strip and the star. Tests that need time call
 * launchOnClock. It routes the app's computation scheduler to a TestScheduler and starts a daemon
 * thread that advances that clock. pass() hands the thread a number of milliseconds and waits
 * until all of them are spent, so timer text changes only when a test asks for it. The After
 * method ends the thread's loop and restores RxJava's default schedulers, so one test's clock does
 * not carry into the next.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.clickable;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.ui.test.TestRunRobot.answer;
import static dev.talladex.testsuite.ui.test.TestRunRobot.awaitQuestion;
import static dev.talladex.testsuite.ui.test.TestRunRobot.leave;
import static dev.talladex.testsuite.ui.test.TestRunRobot.openMode;
import static dev.talladex.testsuite.ui.test.TestRunRobot.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** During a test: the timer, checkpoints, the simulator, the question strip, flag and star. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TestRunExtrasTest {
    /** The app's computation scheduler: its work runs on one driver thread, its time moves by pass(). */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Milliseconds that pass() has asked for but the driver thread has not yet added to the clock;
     * it is back to 0 once the thread catches up.
     */
    private final AtomicLong toPass = new AtomicLong();
    /**
     * Read by the driver thread on every loop; volatile so the After method's write ends the loop
     * without the thread missing it.
     */
    private volatile boolean running = true;

    @After
    public void resetClock() {
        // Ends the driver loop; in tests that used start() alone no thread was started, and the
        // write has no effect.
        running = false;
        // Clears the computation scheduler handler that launchOnClock set, along with any other
        // RxJava hook.
        RxJavaPlugins.reset();
    }

    /**
     * Kept for leave(), which needs the activity's back dispatcher and its string for OK.
     */
    private MainActivity activity;

    private View start() {
        activity = launch().get();
        return activity.getWindow().getDecorView();
    }

    private View launchOnClock() {
        // Set before the launch below, so timers the app creates while starting already run on the
        // TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Thread driver = new Thread(() -> {
            while (running) {
                // Takes a snapshot of the pending time and later subtracts exactly that snapshot,
                // so any amount pass() adds in between stays for the next loop instead of being
                // lost.
                long step = toPass.get();
                clock.advanceTimeBy(step, TimeUnit.MILLISECONDS);
                toPass.addAndGet(-step);
                // Runs the actions due at the current clock time even when no time was added, such
                // as work scheduled with no delay.
                clock.triggerActions();
                try {
                    // The short sleep keeps the loop from spinning while pass() polls for the
                    // count to reach 0.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // Daemon, so a thread that is still looping cannot keep the JVM alive after the tests.
        driver.setDaemon(true);
        driver.start();
        return start();
    }

    /**
     * Example: pass(3) adds 3000 ms, waits until the driver has advanced the clock by all of it,
     * then settles the main looper so the views show the new timer text.
     */
    private void pass(long seconds) {
        toPass.addAndGet(seconds * 1000);
        await(() -> toPass.get() == 0);
        settle();
    }

    private static String timer(View root) {
        return ((TextView) root.findViewById(R.id.testTimerTextView)).getText().toString();
    }

    @Test
    public void aCountdownCountsDownAndAStopwatchPausesOnItsIcon() {
        View root = launchOnClock();
        openMode(root, "Challenge");
        awaitQuestion(root);
        pass(3);
        // The Challenge countdown starts at 20:00, so 3 seconds leave 19:57; this mode shows no
        // pause icon.
        assertEquals("19:57", timer(root));
        assertFalse(root.findViewById(R.id.runningStateImageView).isShown());

        leave(activity);
        tap(root, "Training");
        awaitQuestion(root);
        pass(4);
        // Training counts up from 00:00 instead.
        assertEquals("00:04", timer(root));
        // The first tap on the running-state icon pauses the stopwatch, so 10 more seconds leave
        // it at 00:04. The second tap resumes it, so 2 seconds then give 00:06.
        root.findViewById(R.id.runningStateImageView).performClick();
        pass(10);
        assertEquals("00:04", timer(root));
        root.findViewById(R.id.runningStateImageView).performClick();
        pass(2);
        assertEquals("00:06", timer(root));
    }

    @Test
    public void timeRunningOutEndsTheTestWithItsReason() {
        View root = launchOnClock();
        openMode(root, "Challenge");
        awaitQuestion(root);
        // 20 minutes is the whole Challenge countdown, so the run ends on its own.
        pass(20 * 60);
        await(() -> shows(root, "Time is up."));
    }

    @Test
    public void leavingATestAndRestoringItShowsTheSameQuestionAndAnswers() {
        View root = start();
        openMode(root, "Training");
        String[] first = awaitQuestion(root);
        // first[2] is a wrong answer, so question 1 is recorded as incorrect before the run moves
        // on.
        answer(root, first[2]);
        submit(root);
        await(() -> shows(root, "Question 2 of 20"));
        String[] second = awaitQuestion(root);

        leave(activity);
        tap(root, "Training");
        // Opening the mode again offers the saved checkpoint rather than starting a new run.
        await(() -> shows(root, "Continue"));
        tap(root, "Continue");
        await(() -> shows(root, "Question 2 of 20"));
        assertEquals(second[0], awaitQuestion(root)[0]);
        // Strip node 1 brings back the first question; its wrong answer must still show the
        // incorrect card colour after the restore.
        tap(root, "1");
        await(() -> shows(root, first[0]));
        int incorrect = ContextCompat.getColor(root.getContext(), R.color.incorrectSurfaceColor);
        assertEquals(incorrect, ((MaterialCardView) clickable(root, first[2])).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void theSimulatorPreparesAndAWrongAnswerAddsItsTopicAndFiveMinutes() {
        View root = launchOnClock();
        openMode(root, "Exam simulator");
        // The simulator first shows its preparation text and starts only when Start is tapped.
        await(() -> shows(root, root.getContext().getString(R.string.text_test_simulator_preparation)));
        tap(root, "Start");
        String[] first = awaitQuestion(root);
        assertTrue(shows(root, "Question 1 of 20"));
        pass(1);
        assertEquals("19:59", timer(root));

        // One wrong answer grows the run from 20 to 25 questions and adds five minutes, so 19:59
        // becomes 24:59.
        answer(root, first[2]);
        await(() -> shows(root, "Question 1 of 25"));
        assertEquals("24:59", timer(root));
        // Nodes 21 to 25 are the added questions. Each is scrolled into view before it is tapped
        // so the strip has bound it, and each must share the wrong question's topic, the fourth
        // element.
        for (int node = 21; node <= 25; node++) {
            ((RecyclerView) root.findViewById(R.id.testNavigationRecyclerView)).scrollToPosition(node - 1);
            settle();
            tap(root, String.valueOf(node));
            String shown = "Question " + node + " of 25";
            await(() -> shows(root, shown));
            assertEquals(first[3], awaitQuestion(root)[3]);
        }
    }

    @Test
    public void tappingAStripNodeShowsItsQuestion() {
        View root = start();
        openMode(root, "Training");
        awaitQuestion(root);
        // Node labels are question numbers, so tapping "3" jumps there without answering 1 and 2.
        tap(root, "3");
        await(() -> shows(root, "Question 3 of 20"));
    }

    @Test
    public void aStarredQuestionMakesTheStarredModeAskIt() {
        View root = start();
        openMode(root, "Training");
        String[] first = awaitQuestion(root);
        root.findViewById(R.id.testStarImageView).performClick();
        settle();
        leave(activity);
        // Waits for the Starred mode to become enabled before tapping it.
        await(() -> clickable(root, "Starred").isEnabled());
        tap(root, "Starred");
        // With one starred question, that mode asks exactly that question, as 1 of 1.
        assertEquals(first[0], awaitQuestion(root)[0]);
        assertTrue(shows(root, "Question 1 of 1"));
    }
}
