/*
 * Exercises the Tests tab against a content server that ContentServerRule runs; the rule's data
 * directory and its edit method decide what the server lists. Each test opens the app and waits
 * for the server's list. It then finds a test's card by its title, presses a button on that card,
 * and checks the card's version text and the rows left in the app's database. Card lookup and
 * database queries are public static helpers that go through the Hilt component.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.TestSuiteComponent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.play.core.tasks.Task;

import dagger.hilt.internal.GeneratedComponentManager;

import dev.talladex.testsuite.ContentServerRule;
import dev.talladex.trafficcoderu.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Tests tab against the stand-in content server: list, refresh, download, delete, reset, review prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TestsSyncTest {
    /**
     * Card titles exactly as the server lists them; cards are found by these strings.
     */
    public static final String CARS = "Road rules: cars";
    public static final String TRUCKS = "Road rules: trucks and buses";
    public static final String MOTORCYCLES = "Road rules: motorcycles";
    /** The media file of the motorcycles test that the app's assets don't hold. */
    public static final String PURPLE = "532596d589be920d00831b4a8a97b99fc24d0e9f7646d76f2bf57cfef4e4283d";

    /**
     * A JUnit rule, so the server is set up before each test and torn down after it.
     */
    @Rule
    public final ContentServerRule server = new ContentServerRule();

    @Test
    public void theTabListsTheServersTests() {
        View root = open();
        // The version text shows each card's state: an older local copy offers an update, a
        // current one shows its version, and a test with no local copy offers a download.
        assertEquals("Update to v3", version(root, CARS));
        assertEquals("Version 2", version(root, TRUCKS));
        assertEquals("Download v1", version(root, MOTORCYCLES));
    }

    @Test
    public void aTestChangedOnTheServerShowsItsNewVersionAfterPullToRefresh() throws Exception {
        View root = open();
        // Changes test 2's entry on the server; the card is checked only after the refresh.
        server.edit(content -> ContentServerRule.test(content, 2).addProperty("version", 2));

        pullToRefresh(root);
        await(() -> version(root, TRUCKS).equals("Update to v3"));
    }

    @Test
    public void savingATestStoresItsQuestionsAndMedia() throws Exception {
        View root = open();
        // On a test with no local copy, the version button downloads it.
        button(root, MOTORCYCLES, R.id.versionButton).performClick();
        await(() -> version(root, MOTORCYCLES).equals("Version 1"));

        // Test 3's questions have ids 201 to 300, and the server's data has 2 of them.
        assertEquals(2, questions(3));
        File media = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media/" + PURPLE);
        // The saved media file must match the server's bytes exactly.
        assertArrayEquals(Files.readAllBytes(server.data.resolve("media/" + PURPLE)), Files.readAllBytes(media.toPath()));
    }

    @Test
    public void aMediaFileTheServerLacksFailsTheDownloadAndLeavesTheDatabaseAsItWas() throws Exception {
        // Removing this media file from the server's data makes the download fail.
        Files.delete(server.data.resolve("media/" + PURPLE));
        View root = open();
        button(root, MOTORCYCLES, R.id.versionButton).performClick();
        await(() -> shows(root, RuntimeEnvironment.getApplication().getString(R.string.title_error_service)));

        // Nothing from the failed download remains: no questions, no text row 1201, and test 3
        // still has no version.
        await(() -> version(root, MOTORCYCLES).equals("Download v1"));
        assertEquals(0, questions(3));
        assertEquals(0, count("SELECT COUNT(*) FROM text WHERE id = 1201"));
        assertEquals(1, count("SELECT COUNT(*) FROM test WHERE id = 3 AND version IS NULL"));
    }

    @Test
    public void deletingATestRemovesItsContent() {
        View root = open();
        // Delete asks for confirmation first; the positive button confirms it.
        button(root, TRUCKS, R.id.deleteTestImageView).performClick();
        settle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Still listed by the server: it stays, to be downloaded again
        await(() -> version(root, TRUCKS).equals("Download v2"));

        // Only test 2's questions and groups go, while test 1 keeps its 40.
        assertEquals(0, questions(2));
        assertEquals(0, count("SELECT COUNT(*) FROM `group` WHERE idTest = 2"));
        assertEquals(40, questions(1));
    }

    @Test
    public void resetFlipsTheTestsBookmark() {
        View root = open();
        // Each press flips isBookmarked on test 1, so the two presses are checked as 1 and then 0.
        button(root, CARS, R.id.testBookmarkImageView).performClick();
        await(() -> count("SELECT COUNT(*) FROM test WHERE id = 1 AND isBookmarked = 1") == 1);

        button(root, CARS, R.id.testBookmarkImageView).performClick();
        await(() -> count("SELECT COUNT(*) FROM test WHERE id = 1 AND isBookmarked = 0") == 1);
    }

    @Test
    public void theListAsksForAReviewFromTheSecondFinishedRun() {
        TestSuiteComponent component = component();
        // Two finished runs are counted before the launch, so the list asks for a review as soon
        // as it starts.
        component.getPreferencesManager().increaseReviewTestRunsCounter();
        component.getPreferencesManager().increaseReviewTestRunsCounter();
        RecordingReviewManager reviews = new RecordingReviewManager();
        // The manager is replaced on the component before the launch, so the app uses the
        // recording one.
        component.reviewManager = reviews;

        Activity activity = launch().get();
        await(() -> reviews.launchedOn == activity);
    }

    /** Play's fake manager, remembering where the review flow was launched. */
    static final class RecordingReviewManager extends FakeReviewManager {
        /**
         * Compared by identity with the launched activity.
         */
        Activity launchedOn;

        RecordingReviewManager() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            launchedOn = activity;
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }

    /** Starts the app and waits for the server's list on the Tests tab. */
    public static View open() {
        View root = launch().get().getWindow().getDecorView();
        // The motorcycles card only appears from the server's data, since that test has no local
        // copy, so seeing it means the list has loaded.
        await(() -> shows(root, MOTORCYCLES));
        return root;
    }

    public static View button(View root, String title, int id) {
        // Climbs from the first view showing the title up to its MaterialCardView, so the id is
        // looked up only inside that test's card.
        View view = withText(root, title).get(0);
        while (!(view instanceof MaterialCardView)) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    public static String version(View root, String title) {
        return ((TextView) button(root, title, R.id.versionButton)).getText().toString();
    }

    /** The gesture's end: the layout calls its refresh listener. */
    public static void pullToRefresh(View root) throws Exception {
        SwipeRefreshLayout layout = root.findViewById(R.id.swipeRefreshLayout);
        // The listener field is private, so reflection reads it; calling onRefresh directly takes
        // the place of the swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static TestSuiteComponent component() {
        // The application is Hilt's component manager; its generated component gives access to the
        // database and the managers.
        return (TestSuiteComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    public static int count(String sql) {
        // Reads the first column of the first row, as a COUNT query returns.
        try (Cursor cursor = component().getDatabase().getOpenHelper().getWritableDatabase().query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public static void sql(String statement) {
        component().getDatabase().getOpenHelper().getWritableDatabase().execSQL(statement);
    }

    /** The questions stored for a test (ids 100*(t-1)+1.. in the bank's and the server's data). */
    public static int questions(long testId) {
        // Example: test 3 gives ids 201 to 300, and test 1 gives ids 1 to 100.
        return count("SELECT COUNT(*) FROM question WHERE id BETWEEN " + (100 * testId - 99) + " AND " + 100 * testId);
    }
}
