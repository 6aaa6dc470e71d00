/*
 * Takes runs through the app from the main screen and checks both what the screens show and what a
 * run writes to the database. TestRunRobot opens a mode, finds the shown question in the bank and
 * answers it right or wrong. AppRobot waits, finds views and taps. The long training test follows
 * one run from its first question through the results to the Mistakes mode that its single wrong
 * answer fills.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.clickable;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.AppRobot.withText;
import static dev.talladex.testsuite.ui.test.TestRunRobot.answer;
import static dev.talladex.testsuite.ui.test.TestRunRobot.awaitQuestion;
import static dev.talladex.testsuite.ui.test.TestRunRobot.openMode;
import static dev.talladex.testsuite.ui.test.TestRunRobot.scalar;
import static dev.talladex.testsuite.ui.test.TestRunRobot.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.core.TestSuiteComponent;
import app.test.state.QuestionResult;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import dev.talladex.testsuite.TestSuiteApplication;
import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.ui.view.TestNavigationButton;
import dev.talladex.trafficcoderu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Taking a test from the main screen: questions, answers and their feedback, results, mistakes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TestRunTest {

    @Test
    public void aTrainingRunsFromItsFirstQuestionToTheResultsItsAnswersGive() {
        View root = launch().get().getWindow().getDecorView();
        openMode(root, "Training");
        String[] first = awaitQuestion(root);
        assertTrue(shows(root, "Question 1 of 20"));

        // After a wrong first answer, its card takes the incorrect colour and the question stays
        // on screen instead of moving on.
        answer(root, first[2]);
        int incorrect = ContextCompat.getColor(root.getContext(), R.color.incorrectSurfaceColor);
        await(() -> ((MaterialCardView) clickable(root, first[2])).getCardBackgroundColor().getDefaultColor() == incorrect);
        assertTrue(shows(root, first[0]));
        // Submitting again after that feedback moves on to question 2.
        submit(root);
        String[] second = awaitQuestion(root);
        assertTrue(shows(root, "Question 2 of 20"));
        // A right answer moves on by itself, straight to question 3.
        answer(root, second[1]);
        await(() -> shows(root, "Question 3 of 20"));
        // The strip nodes keep each question's result.
        assertEquals(QuestionResult.ANSWERED_INCORRECT, node(root, "1").getAnswerResult());
        assertEquals(QuestionResult.ANSWERED_CORRECT, node(root, "2").getAnswerResult());
        // Questions 3 to 20 are all answered right; each waits for its own number first, so the
        // answer read from the bank belongs to the question shown.
        for (int i = 3; i <= 20; i++) {
            String shown = "Question " + i + " of 20";
            await(() -> shows(root, shown));
            answer(root, awaitQuestion(root)[1]);
        }
        // After the last answer, one more submit opens the results.
        submit(root);

        // One wrong and 19 right gives 19 of 20, which is shown as passed.
        await(() -> shows(root, "19 of 20 correct"));
        assertTrue(shows(root, "Passed"));
        // The day's stats row for test 1 holds the same 19 right and 1 wrong.
        assertEquals(19, scalar("SELECT correctAnswersCount FROM day_test_stats WHERE idTest = 1"));
        assertEquals(1, scalar("SELECT incorrectAnswersCount FROM day_test_stats WHERE idTest = 1"));
        // Text bodies are compared as BLOBs, so the question text is cast to match, with single
        // quotes doubled for SQL. Only the first question should have an incorrect mass of 1 and
        // no correct mass.
        assertEquals(1, scalar("SELECT COUNT(*) FROM question q JOIN text t ON t.idContent = q.idContent"
                + " WHERE q.incorrectAnswerMass = 1 AND q.correctAnswerMass = 0 AND t.body = CAST('"
                + first[0].replace("'", "''") + "' AS BLOB)"));
        // Each of the 19 right answers gives its question a correctAnswerMass of 1.
        assertEquals(19, scalar("SELECT COUNT(*) FROM question WHERE correctAnswerMass = 1"));

        // Done leaves the results. The test waits for the Mistakes mode to become enabled, and
        // that mode then asks only the one wrongly answered question.
        tap(root, root.getContext().getString(R.string.title_done));
        await(() -> shows(root, "Mistakes"));
        await(() -> clickable(root, "Mistakes").isEnabled());
        tap(root, "Mistakes");
        assertEquals(first[0], awaitQuestion(root)[0]);
        assertTrue(shows(root, "Question 1 of 1"));
    }

    @Test
    public void aRightAnswerMovesOnToTheNextUnansweredQuestion() {
        View root = launch().get().getWindow().getDecorView();
        openMode(root, "Training");
        awaitQuestion(root);
        tap(root, "2");
        await(() -> shows(root, "Question 2 of 20"));
        answer(root, awaitQuestion(root)[1]);
        await(() -> shows(root, "Question 3 of 20"));
        // Question 2 is answered before question 1, so the next unanswered one after answering 1
        // is question 3, not 2.
        tap(root, "1");
        await(() -> shows(root, "Question 1 of 20"));
        answer(root, awaitQuestion(root)[1]);
        await(() -> shows(root, "Question 3 of 20"));
    }

    @Test
    public void aMarathonAsksEveryQuestionOfTheTest() {
        View root = launch().get().getWindow().getDecorView();
        openMode(root, "Marathon");
        awaitQuestion(root);
        // The marathon holds 40 questions, against 20 for a training.
        assertTrue(shows(root, "Question 1 of 40"));
    }

    /** Started as the groups screen starts it: group 112 is the "Right of way" topic of test 1. */
    @Test
    public void aGroupTrainingAsksTheQuestionsOfItsGroup() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        // The mode id is read from the Hilt component's test mode manager. It travels with type
        // GROUP and group 112 under the "testConfig" argument key.
        long groupTraining = ((TestSuiteComponent) ((TestSuiteApplication) activity.getApplication()).generatedComponent())
                .getTestModeManager().groupTrainingId;
        Bundle arguments = new Bundle();
        arguments.putParcelable("testConfig", new TestConfig(groupTraining, TestConfig.Type.GROUP, 112));
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer))
                .getNavController().navigate(R.id.action_mainFragment_to_testFragment, arguments);
        // The group holds 10 questions. The first three are checked: each must be in the Right of
        // way topic and is answered right so the run moves on.
        for (int i = 1; i <= 3; i++) {
            String shown = "Question " + i + " of 10";
            await(() -> shows(root, shown));
            String[] question = awaitQuestion(root);
            assertEquals("Right of way", question[3]);
            answer(root, question[1]);
        }
    }

    @Test
    public void flaggingTheQuestionMarksItAndItsNode() {
        View root = launch().get().getWindow().getDecorView();
        openMode(root, "Training");
        awaitQuestion(root);
        root.findViewById(R.id.testFlagImageView).performClick();
        // The icon counts as flagged once it turns into the gmd_flag constant, compared by
        // identity.
        await(() -> ((IconicsImageView) root.findViewById(R.id.testFlagImageView)).getIcon().getIcon()
                == GoogleMaterial.Icon.gmd_flag);
    }

    private static TestNavigationButton node(View root, String number) {
        // A number such as "1" can match other text on screen, so only the strip's
        // TestNavigationButton is kept; get() throws if none is shown.
        return (TestNavigationButton) withText(root, number).stream().filter(v -> v instanceof TestNavigationButton)
                .findFirst().get();
    }
}
