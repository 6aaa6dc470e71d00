/*
 * Shows the results screen without answering any questions. After a training run opens, finish
 * puts a FinishState with hand-built TestResults into the TestViewModel's stage state, and the
 * test screen renders it. One test goes through every TestGrade and then a failed result with a
 * reason. The other checks the share chooser and the Done button.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.test.state.FinishState;
import app.test.state.TestGrade;
import app.test.state.TestResults;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.trafficcoderu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The results screen as the finished test's state gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class TestResultsScreenTest {

    @Test
    public void eachGradeShowsItsTextsAndAReasonTakesTheExplanationsPlace() {
        MainActivity activity = launch().get();
        View root = QuestionScreenTest.openTraining(activity);
        TestViewModel viewModel = QuestionScreenTest.testViewModel(activity);

        for (TestGrade grade : TestGrade.values()) {
            // Only the grade changes between rounds, so each round shows its own title and
            // subtitle while the count line reads 7 of 20.
            finish(viewModel, new TestResults(true, null, 7, 20, null, 0.35f, grade));
            assertTrue(grade.name(), shows(root, activity.getString(grade.titleRes)));
            assertTrue(grade.name(), shows(root, activity.getString(grade.subtitleRes)));
            assertTrue(shows(root, "7 of 20 correct"));
        }

        // With false and a reason, the reason shows in place of the grade subtitle and the count
        // line is hidden.
        finish(viewModel, new TestResults(false, "Too many mistakes", 7, 20, null, 0.35f, TestGrade.BAD));
        assertTrue(shows(root, "Too many mistakes"));
        assertFalse(shows(root, activity.getString(TestGrade.BAD.subtitleRes)));
        assertFalse(shows(root, "7 of 20 correct"));
    }

    @Test
    public void shareSendsTheScoreAndDoneLeavesTheTest() {
        MainActivity activity = launch().get();
        View root = QuestionScreenTest.openTraining(activity);
        finish(QuestionScreenTest.testViewModel(activity), new TestResults(true, null, 18, 20, null, 0.9f, TestGrade.GOOD));

        root.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser whose EXTRA_INTENT is the SEND intent carrying the score
        // sentence.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I answered 18 of 20 questions correctly.", share.getStringExtra(Intent.EXTRA_TEXT));

        root.findViewById(R.id.doneButton).performClick();
        // Done leaves the run. The options screen's Exam simulator mode shows again, and the grade
        // title is gone.
        await(() -> shows(root, "Exam simulator"));
        assertFalse(shows(root, activity.getString(TestGrade.GOOD.titleRes)));
    }

    /** The state the finished test posts; the test screen shows it on the results screen. */
    private static void finish(TestViewModel viewModel, TestResults results) {
        // LiveData's setValue must run on the main thread, which is the thread Robolectric tests
        // run on. settle then lets the screen draw the new stage.
        viewModel.getStageState().setValue(new FinishState(results));
        settle();
    }
}
