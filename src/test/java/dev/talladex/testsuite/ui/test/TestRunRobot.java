/*
 * Static steps that the test-run tests share: reaching a mode from the main screen, answering and
 * submitting, leaving through the exit prompt, and reading the app's database. shownQuestion works
 * out which bank question is on screen by scanning test 1 of the bank file for a question text the
 * view shows. This lets tests pick right and wrong answers without knowing the order the app
 * chose.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;

import android.database.Cursor;
import android.view.View;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import y0.f.c.b0.l.AppHelpers;

/** Steps of a test run as a user takes them, and the bank's right answers (src/main/banks/default.json). */
public final class TestRunRobot {
    private TestRunRobot() {
    }

    /** From the main screen: the test card of "Road rules: cars", then the mode. */
    public static void openMode(View root, String mode) {
        // Each step waits until its text is shown, because a tap before that would find no view.
        await(() -> shows(root, "Road rules: cars"));
        tap(root, "Road rules: cars");
        await(() -> shows(root, mode));
        tap(root, mode);
    }

    public static void submit(View root) {
        // The floating action button submits the chosen answer; settle lets the resulting UI work
        // run before the caller checks it.
        root.findViewById(R.id.testActionFab).performClick();
        settle();
    }

    /** The shown question of test 1: {text, its right answer, a wrong answer, its topic}. */
    public static String[] shownQuestion(View root) {
        try {
            // The bank is read again on every call, from a path relative to the process's working
            // directory.
            JSONObject test = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/banks/default.json")),
                    StandardCharsets.UTF_8)).getJSONArray("tests").getJSONObject(0);
            JSONArray tickets = test.getJSONArray("tickets");
            for (int ticket = 0; ticket < tickets.length(); ticket++) {
                for (int i = 0; i < tickets.getJSONArray(ticket).length(); i++) {
                    JSONObject question = tickets.getJSONArray(ticket).getJSONObject(i);
                    // The first question whose text is on screen wins, so two questions with the
                    // same text would return the earlier one.
                    if (shows(root, question.getString("q"))) {
                        JSONArray answers = question.getJSONArray("a");
                        int right = question.getInt("ok");
                        return new String[] {question.getString("q"), answers.getString(right),
                                answers.getString(right == 0 ? 1 : 0),
                                test.getJSONArray("topics").getString(question.getInt("topic"))};
                    }
                }
            }
            // Null means no question of test 1 is on screen yet; awaitQuestion polls for a
            // non-null result.
            return null;
        } catch (Exception e) {
            // IO and JSON errors become test failures instead of checked exceptions.
            throw new AssertionError(e);
        }
    }

    public static String[] awaitQuestion(View root) {
        // Reads the bank once per poll until a question shows, then once more for the result it
        // returns.
        await(() -> shownQuestion(root) != null);
        return shownQuestion(root);
    }

    /** Back on a question asks first; OK leaves the test for the options screen. */
    public static void leave(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        // Back on a question opens an exit dialog, so OK is looked up in the newest dialog's own
        // window rather than in the activity's.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok));
    }

    public static void answer(View root, String answer) {
        // Taps the answer's card, then submits it.
        tap(root, answer);
        submit(root);
    }

    /** The first column of the first row of a query on the app's database. */
    public static long scalar(String sql) {
        try (Cursor cursor = AppHelpers.provideDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(sql)) {
            // Reads only the first row's first column; callers pass aggregate or single-row
            // queries.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
