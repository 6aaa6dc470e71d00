/*
 * Drives the sync through the UI of a launched app against a content server that ContentServerRule
 * runs and lets each test edit. Helpers from TestsSyncTest open the list, press buttons on a
 * test's row, read its version label and query the database directly. Each test can therefore set
 * up rows before it acts and check tables afterwards.
 */
package app.sync;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.CARS;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.MOTORCYCLES;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.PURPLE;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.TRUCKS;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.button;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.count;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.open;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.pullToRefresh;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.questions;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.sql;
import static dev.talladex.testsuite.ui.test.TestsSyncTest.version;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import dev.talladex.testsuite.ContentServerRule;
import dev.talladex.trafficcoderu.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rules the sync rests on: what the list sync keeps, what an update keeps, the version and media checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TestSyncRulesTest {
    @Rule
    public final ContentServerRule server = new ContentServerRule();

    @Test
    public void testsTheServerDropsTurnObsoleteIfDownloadedElseLeaveAndDeletingThemRemovesThemWhole() throws Exception {
        View root = open();
        server.edit(content -> {
            content.getAsJsonArray("tests").remove(ContentServerRule.test(content, 3));
            content.getAsJsonArray("tests").remove(ContentServerRule.test(content, 2));
        });
        // Gives test 2 a stats row, so the deletion below can be seen to remove it.
        sql("INSERT INTO day_test_stats VALUES (19000, 2, 3, 1)");

        pullToRefresh(root);
        // Test 3, never downloaded, leaves the list and its row is gone; test 2, downloaded, stays
        // and is shown as Obsolete.
        await(() -> !shows(root, MOTORCYCLES));
        assertEquals("Obsolete", version(root, TRUCKS));
        assertEquals(0, count("SELECT COUNT(*) FROM test WHERE id = 3"));

        button(root, TRUCKS, R.id.deleteTestImageView).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        await(() -> !shows(root, TRUCKS));
        // Deleting removes the test's day stats and its questions along with its list entry.
        assertEquals(0, count("SELECT COUNT(*) FROM day_test_stats WHERE idTest = 2"));
        assertEquals(0, questions(2));
    }

    @Test
    public void anUpdateReplacesTheTestsContentKeepsAnswerStatsAndClearsStars() {
        View root = open();
        // Gives question 1 answer stats and a star before the update.
        sql("UPDATE question SET correctAnswerMass = 3, isStarred = 1 WHERE id = 1");

        button(root, CARS, R.id.versionButton).performClick();
        await(() -> version(root, CARS).equals("Version 3"));

        assertEquals(3, questions(1));
        // After the update, question 1 keeps correctAnswerMass 3 but loses its star. Test 1 now
        // has 3 questions and 4 groups, and test 2's 20 questions are untouched.
        assertEquals(1, count("SELECT COUNT(*) FROM question WHERE id = 1 AND correctAnswerMass = 3 AND isStarred = 0"));
        assertEquals(4, count("SELECT COUNT(*) FROM `group` WHERE idTest = 1"));
        assertEquals(20, questions(2));
    }

    @Test
    public void aVersionTheServerNoLongerHasFailsTheDownload() throws Exception {
        View root = open();
        // Changes test 3's version on the server after the list was loaded, so the download asks
        // for a version the server no longer has.
        server.edit(content -> ContentServerRule.test(content, 3).addProperty("version", 1));

        button(root, MOTORCYCLES, R.id.versionButton).performClick();
        await(() -> shows(root, RuntimeEnvironment.getApplication().getString(R.string.title_error_service)));
        // The failed download stores none of test 3's questions.
        assertEquals(0, questions(3));
    }

    @Test
    public void withTheServerDownTheListShowsTheStoredTestsAndSaysSo() {
        // Stopping the server before launch makes the first sync fail.
        server.server.stop();
        View root = launch().get().getWindow().getDecorView();
        await(() -> shows(root, RuntimeEnvironment.getApplication().getString(R.string.title_error_connectivity)));
        // With no server, the stored car test is shown as Obsolete, and the motorcycle test, which
        // is not stored, is absent.
        assertEquals("Obsolete", version(root, CARS));
        assertFalse(shows(root, MOTORCYCLES));
    }

    @Test
    public void aSavedTestsMediaAreCheckedByHashAndFilesNoRowNamesAreRemoved() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media");
        media.mkdirs();
        // The file under the expected name holds wrong bytes, and stray matches no media row.
        Files.write(new File(media, PURPLE).toPath(), new byte[] {1, 2, 3});
        Files.write(new File(media, "stray").toPath(), new byte[] {1});
        View root = open();

        button(root, MOTORCYCLES, R.id.versionButton).performClick();
        await(() -> version(root, MOTORCYCLES).equals("Version 1"));
        // The download removes stray and replaces the wrong file with the server's bytes.
        await(() -> !new File(media, "stray").exists());
        assertArrayEquals(Files.readAllBytes(server.data.resolve("media/" + PURPLE)),
                Files.readAllBytes(new File(media, PURPLE).toPath()));
    }
}
