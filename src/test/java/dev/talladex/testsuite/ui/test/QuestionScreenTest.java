/*
 * Exercises the question screen of a test run under Robolectric, with a ContentServerRule whose
 * server collects the reports the screen sends. The static helpers open a mode from the first
 * test's card and then walk the nested navigation. The main host's primary fragment is the test
 * screen, its own host in testFragmentContainerView holds the QuestionFragment, and question reads
 * the loaded Question from that fragment's view model state. moveTo drives the run through
 * TestViewModel, and onQuestion waits until the new question's body is drawn. The results-screen
 * tests reuse openTraining and testViewModel.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.domain.Answer;
import app.domain.Question;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.google.gson.JsonObject;

import dev.talladex.testsuite.ContentServerRule;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.trafficcoderu.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.UnknownHostException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ErrorConsumer;

/** The question screen of a training run: its card and answers, the onboarding row, reporting a problem. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class QuestionScreenTest {
    @Rule
    public final ContentServerRule contentServer = new ContentServerRule();

    @Test
    public void showsTheQuestionCardWithItsNumberedAnswersAndItsPicture() {
        MainActivity activity = launch().get();
        View root = open(activity, "Marathon");
        Question question = question(activity);

        // A marathon run has 40 questions. Each answer row's number reads its 1-based position
        // with a dot, so index 0 shows "1.".
        assertTrue(shows(root, "Question 1 of 40"));
        assertTrue(shows(root, question.body));
        for (int i = 0; i < question.answers.size(); i++) {
            TextView body = withText(root, question.answers.get(i).body).get(0);
            // The number view sits two parents up from the answer body, in the same row.
            TextView number = ((View) body.getParent().getParent()).findViewById(R.id.answerNumberTextView);
            assertEquals((i + 1) + ".", number.getText().toString());
        }

        // Steps through the run from index 1 until a question with media loads, so the picture
        // check runs on a question that has one.
        for (int i = 1; question(activity).media.isEmpty(); i++) {
            moveTo(activity, i);
        }
        ImageView picture = root.findViewById(R.id.contentImageView);
        assertTrue(picture.isShown());
        assertTrue(picture.getDrawable() != null);
        assertTrue(shows(root, question(activity).body));
    }

    @Test
    public void aWrongAnswerInTrainingShowsItsHint() {
        MainActivity activity = launch().get();
        View root = openTraining(activity);
        // The same walk, this time until a question with a hint loads.
        for (int i = 1; question(activity).hint == null; i++) {
            moveTo(activity, i);
        }
        Question question = question(activity);
        // Takes answer 0, or answer 1 when answer 0 is the correct one.
        Answer wrong = question.answers.get(question.answers.get(0).isCorrect ? 1 : 0);
        // The hint is drawn as the hint title and the hint text on two lines.
        String hint = activity.getString(R.string.title_answer_hint) + "\n" + question.hint;
        assertFalse(shows(root, hint));

        tap(root, wrong.body);
        // The hint is awaited only after the action button submits the chosen answer.
        root.findViewById(R.id.testActionFab).performClick();

        await(() -> shows(root, hint));
    }

    @Test
    public void onboardingRowShowsOnTheFirstQuestionOnlyOnce() {
        ActivityController<MainActivity> controller = launch();
        View root = openTraining(controller.get());
        String onboarding = controller.get().getString(R.string.text_question_onboarding);
        assertTrue(shows(root, onboarding));

        // recreate destroys and rebuilds the activity on the same first question. The onboarding
        // row must stay hidden afterwards, which is what "only once" means here.
        controller.recreate();
        settle();
        View again = onQuestion(controller.get());
        assertFalse(shows(again, onboarding));
    }

    @Test
    public void reportArrivesAtTheServerWithTextReasonsAndQuestionId() throws Exception {
        MainActivity activity = launch().get();
        View root = openTraining(activity);

        MaterialDialog dialog = openReportDialog(root);
        View dialogRoot = dialog.getWindow().getDecorView();
        assertTrue(shows(dialogRoot, activity.getString(R.string.title_report_reason_incorrect_answer)));
        DialogInputExtKt.getInputField(dialog).setText("The picture shows another sign");
        // Ticks two reasons and confirms. The server must receive the typed text, the two reason
        // ids as the list [2,3], and the id of the question on screen.
        tap(dialogRoot, "The picture doesn't fit the question");
        tap(dialogRoot, activity.getString(R.string.title_report_reason_typo));
        tap(dialogRoot, activity.getString(android.R.string.ok));

        await(() -> reports().size() == 1);
        JsonObject report = reports().get(0);
        assertEquals(question(activity).id, report.get("questionId").getAsLong());
        assertEquals("The picture shows another sign", report.get("report").getAsString());
        assertEquals("[2,3]", report.get("reasonIds").toString());
        assertEquals("19__1.1.8__unknown__" + Build.FINGERPRINT, report.get("fingerprint").getAsString());
        assertTrue(shows(root, activity.getString(R.string.title_report_sent)));
    }

    @Test
    public void reportIsSentOnlyWithATextAndACheckedReason() {
        MainActivity activity = launch().get();
        View root = openTraining(activity);
        MaterialDialog dialog = openReportDialog(root);
        View ok = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);

        // Text of only spaces counts as no text, so OK stays off even with a reason ticked. Real
        // text enables OK, and unticking the only ticked reason disables it again.
        DialogInputExtKt.getInputField(dialog).setText("   ");
        tap(dialog.getWindow().getDecorView(), "The picture doesn't fit the question");
        assertFalse(ok.isEnabled());
        DialogInputExtKt.getInputField(dialog).setText("Another sign");
        assertTrue(ok.isEnabled());
        tap(dialog.getWindow().getDecorView(), "The picture doesn't fit the question");
        assertFalse(ok.isEnabled());
    }

    @Test
    public void reportWithTheServerDownShowsTheErrorSnackbar() {
        // Stopping the server before launch makes the report click end in the generic short error,
        // and no dialog is ever shown.
        contentServer.server.stop();
        MainActivity activity = launch().get();
        View root = openTraining(activity);

        root.findViewById(R.id.testSubmitReportImageView).performClick();

        await(() -> shows(root, activity.getString(R.string.title_error_generic_short)));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUnknownServerHostIsWordedAsAReportingError() {
        MainActivity activity = launch().get();
        View root = openTraining(activity);

        // Feeds an UnknownHostException straight to an ErrorConsumer built with 8 and the question
        // view model. It must be worded as a reporting error.
        new ErrorConsumer<>(8, questionFragment(activity).getQuestionViewModel()).accept(new UnknownHostException());

        await(() -> shows(root, activity.getString(R.string.title_error_reporting)));
    }

    /** From the main screen: the first test's card, then its training mode. */
    static View openTraining(MainActivity activity) {
        return open(activity, "Training");
    }

    /**
     * Each text is awaited before it is tapped, so the bank and then the options screen have
     * loaded before the taps.
     */
    static View open(MainActivity activity, String mode) {
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        tap(root, "Road rules: cars");
        await(() -> shows(root, mode));
        tap(root, mode);
        return onQuestion(activity);
    }

    /** The question at this index of the run, as a tap on the question strip moves there. */
    static void moveTo(MainActivity activity, int index) {
        testViewModel(activity).navigateToQuestionByIndex(index);
        settle();
        onQuestion(activity);
    }

    static TestViewModel testViewModel(MainActivity activity) {
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        // The view model is scoped to the main host's primary fragment, so the provider returns
        // the instance the test screen already holds rather than a new one.
        return new ViewModelProvider(main.getChildFragmentManager().getPrimaryNavigationFragment())
                .get(TestViewModel.class);
    }

    static View onQuestion(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Checks both the loaded question and its body on screen, since the state can arrive
        // before it is drawn.
        await(() -> question(activity) != null && shows(root, question(activity).body));
        return root;
    }

    static QuestionFragment questionFragment(MainActivity activity) {
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        Fragment test = main.getChildFragmentManager().getPrimaryNavigationFragment();
        // Null while nothing is primary in the main host.
        if (test == null) {
            return null;
        }
        NavHostFragment inner = (NavHostFragment) test.getChildFragmentManager()
                .findFragmentById(R.id.testFragmentContainerView);
        // Null when the primary fragment has no inner host or shows something other than a
        // QuestionFragment.
        Fragment shown = inner == null ? null : inner.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof QuestionFragment ? (QuestionFragment) shown : null;
    }

    /** The question the question screen loaded, or null. */
    static Question question(MainActivity activity) {
        QuestionFragment fragment = questionFragment(activity);
        // Null until the question state holds a value, so callers can await on it.
        if (fragment == null || fragment.getQuestionViewModel().getQuestionState().getValue() == null) {
            return null;
        }
        return fragment.getQuestionViewModel().getQuestionState().getValue().data;
    }

    private MaterialDialog openReportDialog(View root) {
        root.findViewById(R.id.testSubmitReportImageView).performClick();
        // Waits until the dialog exists and is showing, then settles pending work before the
        // caller taps inside it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        settle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Rethrows the IOException unchecked, so callers, including lambdas given to await, need not
     * handle it.
     */
    private List<JsonObject> reports() {
        try {
            return contentServer.server.reports();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
