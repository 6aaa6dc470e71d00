/*
 * Checks the screens a test can show before its questions, reached from the main screen the way a
 * user reaches them. The simulator must show its preparation text and start on its start button. A
 * training that was left must offer its checkpoint: restoring it brings back the same question,
 * and starting over returns to question 1. onQuestion and question are shared from
 * QuestionScreenTest.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.ui.test.QuestionScreenTest.onQuestion;
import static dev.talladex.testsuite.ui.test.QuestionScreenTest.question;
import static dev.talladex.testsuite.ui.test.TestRunRobot.leave;
import static org.junit.Assert.assertEquals;

import android.view.View;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens before the questions: the simulator's preparation and the checkpoint of a left test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class TestStageScreensTest {

    @Test
    public void theSimulatorShowsItsPreparationAndStartsTheExam() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        tap(root, "Road rules: cars");
        await(() -> shows(root, "Exam simulator"));
        tap(root, "Exam simulator");

        // Texts are read from the app's resources, so the checks follow the shown strings.
        await(() -> shows(root, activity.getString(R.string.text_test_simulator_preparation)));
        tap(root, activity.getString(R.string.title_start_test));
        onQuestion(activity);
        await(() -> shows(root, "Question 1 of 20"));
    }

    @Test
    public void aLeftTrainingOffersToContinueOrStartOver() {
        MainActivity activity = launch().get();
        View root = QuestionScreenTest.openTraining(activity);
        // The body of the first question shown, compared again after the restore.
        String first = question(activity).body;

        leaveAndOpenAgain(activity, root);
        // Restoring the checkpoint shows the same question as before leaving.
        tap(root, activity.getString(R.string.title_restore_checkpoint));
        onQuestion(activity);
        assertEquals(first, question(activity).body);

        // Leaving again reaches the checkpoint screen once more; starting over then begins at
        // question 1 of 20.
        leaveAndOpenAgain(activity, root);
        tap(root, activity.getString(R.string.title_start_over));
        onQuestion(activity);
        await(() -> shows(root, "Question 1 of 20"));
    }

    /** Back, confirmed in the exit prompt, then the same mode again: the checkpoint screen. */
    private static void leaveAndOpenAgain(MainActivity activity, View root) {
        leave(activity);
        // The mode list must be shown again before Training can be tapped.
        await(() -> shows(root, "Training"));
        tap(root, "Training");
        await(() -> shows(root, activity.getString(R.string.text_test_checkpoint)));
    }
}
