package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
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

import app.domain.Question;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.sun.net.httpserver.HttpServer;

import dev.talladex.testsuite.core.proto.ReportsProto;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.trafficcoderu.R;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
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
    private HttpServer server;
    /** The reports the server got: "questionId|text|reasonIds|fingerprint". */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("testsuite.api.url");
    }

    @Test
    public void showsTheQuestionCardWithItsNumberedAnswersAndItsPicture() {
        MainActivity activity = launch().get();
        View root = open(activity, "Marathon");
        Question question = question(activity);

        assertTrue(shows(root, "Question 1 of 40"));
        assertTrue(shows(root, question.body));
        for (int i = 0; i < question.answers.size(); i++) {
            TextView body = withText(root, question.answers.get(i).body).get(0);
            TextView number = ((View) body.getParent().getParent()).findViewById(R.id.answerNumberTextView);
            assertEquals((i + 1) + ".", number.getText().toString());
        }

        for (int i = 1; question(activity).media.isEmpty(); i++) {
            testViewModel(activity).navigateToQuestionByIndex(i);
            settle();
        }
        ImageView picture = root.findViewById(R.id.contentImageView);
        assertTrue(picture.isShown());
        assertTrue(picture.getDrawable() != null);
        assertTrue(shows(root, question(activity).body));
    }

    @Test
    public void onboardingRowShowsOnTheFirstQuestionOnlyOnce() {
        ActivityController<MainActivity> controller = launch();
        View root = openTraining(controller.get());
        String onboarding = controller.get().getString(R.string.text_question_onboarding);
        assertTrue(shows(root, onboarding));

        controller.recreate();
        settle();
        View again = onQuestion(controller.get());
        assertFalse(shows(again, onboarding));
    }

    @Test
    public void reportArrivesAtTheServerWithTextReasonsAndQuestionId() throws Exception {
        serve(201);
        MainActivity activity = launch().get();
        View root = openTraining(activity);

        MaterialDialog dialog = openReportDialog(root);
        View dialogRoot = dialog.getWindow().getDecorView();
        assertTrue(shows(dialogRoot, activity.getString(R.string.title_report_reason_typo)));
        DialogInputExtKt.getInputField(dialog).setText("The picture shows another sign");
        tap(dialogRoot, "The picture is blurry");
        tap(dialogRoot, activity.getString(R.string.title_report_reason_typo));
        tap(dialogRoot, activity.getString(android.R.string.ok));

        await(() -> !reports.isEmpty());
        assertEquals(question(activity).id + "|The picture shows another sign|[1, 7]|19__1.1.8__unknown__"
                + Build.FINGERPRINT, reports.get(0));
        assertTrue(shows(root, activity.getString(R.string.title_report_sent)));
    }

    @Test
    public void reportIsSentOnlyWithATextAndACheckedReason() throws Exception {
        serve(201);
        MainActivity activity = launch().get();
        View root = openTraining(activity);
        MaterialDialog dialog = openReportDialog(root);
        View ok = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);

        DialogInputExtKt.getInputField(dialog).setText("   ");
        tap(dialog.getWindow().getDecorView(), "The picture is blurry");
        assertFalse(ok.isEnabled());
        DialogInputExtKt.getInputField(dialog).setText("Blurry");
        assertTrue(ok.isEnabled());
        tap(dialog.getWindow().getDecorView(), "The picture is blurry");
        assertFalse(ok.isEnabled());
    }

    @Test
    public void reportWithTheServerDownShowsTheErrorSnackbar() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("testsuite.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/api/");
        }
        MainActivity activity = launch().get();
        View root = openTraining(activity);

        root.findViewById(R.id.testSubmitReportImageView).performClick();

        await(() -> shows(root, activity.getString(R.string.title_error_generic_short)));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void reportErrorsAreWordedByKind() throws Exception {
        serve(500);
        MainActivity activity = launch().get();
        View root = openTraining(activity);
        MaterialDialog dialog = openReportDialog(root);
        DialogInputExtKt.getInputField(dialog).setText("Typo in the second answer");
        tap(dialog.getWindow().getDecorView(), "The picture is blurry");
        tap(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok));
        await(() -> shows(root, activity.getString(R.string.title_error_generic_short)));

        new ErrorConsumer<>(8, questionFragment(activity).getQuestionViewModel()).accept(new UnknownHostException());
        await(() -> shows(root, activity.getString(R.string.title_error_reporting)));
    }

    /** From the main screen: the first test's card, then its training mode. */
    static View openTraining(MainActivity activity) {
        return open(activity, "Training");
    }

    static View open(MainActivity activity, String mode) {
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        tap(root, "Road rules: cars");
        await(() -> shows(root, mode));
        tap(root, mode);
        return onQuestion(activity);
    }

    static TestViewModel testViewModel(MainActivity activity) {
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        return new ViewModelProvider(main.getChildFragmentManager().getPrimaryNavigationFragment())
                .get(TestViewModel.class);
    }

    static View onQuestion(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        await(() -> question(activity) != null && shows(root, question(activity).body));
        return root;
    }

    static QuestionFragment questionFragment(MainActivity activity) {
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        Fragment test = main.getChildFragmentManager().getPrimaryNavigationFragment();
        if (test == null) {
            return null;
        }
        NavHostFragment inner = (NavHostFragment) test.getChildFragmentManager()
                .findFragmentById(R.id.testFragmentContainerView);
        Fragment shown = inner == null ? null : inner.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof QuestionFragment ? (QuestionFragment) shown : null;
    }

    /** The question the question screen loaded, or null. */
    static Question question(MainActivity activity) {
        QuestionFragment fragment = questionFragment(activity);
        if (fragment == null || fragment.getQuestionViewModel().getQuestionState().getValue() == null) {
            return null;
        }
        return fragment.getQuestionViewModel().getQuestionState().getValue().data;
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        for (TextView view : withText(root, text)) {
            if (view.isShown()) {
                View target = view;
                while (!target.hasOnClickListeners()) {
                    target = (View) target.getParent();
                }
                target.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("Not shown: " + text);
    }

    private MaterialDialog openReportDialog(View root) {
        root.findViewById(R.id.testSubmitReportImageView).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        settle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** A content server endpoint on this machine: two reasons, and reports answered with this status. */
    private void serve(int reportStatus) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/reasons", exchange -> {
            byte[] body = ReportsProto.Reasons.newBuilder()
                    .addReasons(ReportsProto.Reason.newBuilder().setId(1).setKey("typo").setReason("Typing error"))
                    .addReasons(ReportsProto.Reason.newBuilder().setId(7).setKey("blurry").setReason("The picture is blurry"))
                    .build().toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/api/reports/questions/", exchange -> {
            ReportsProto.CreateReport report = ReportsProto.CreateReport.parseFrom(exchange.getRequestBody());
            String id = exchange.getRequestURI().getPath().split("/")[4];
            reports.add(id + "|" + report.getReport() + "|" + report.getReasonIdsList() + "|" + report.getFingerprint());
            exchange.sendResponseHeaders(reportStatus, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("testsuite.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }
}
