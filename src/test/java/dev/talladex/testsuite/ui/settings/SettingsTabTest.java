/*
 * Drives the Settings tab of the main screen under Robolectric. Each test launches MainActivity,
 * selects the settings item through openSettingsTab, and then checks what the preference list
 * shows or what a tap starts. One test switches the app-wide night mode to dark, so a hook resets
 * AppCompat before and after every test. Intents the activity started are read back from
 * Robolectric's shadow of the activity, and dialogs come from ShadowDialog's latest dialog.
 */
package dev.talladex.testsuite.ui.settings;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shownContaining;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.talladex.testsuite.TestSuiteApplication;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Settings tab, started from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsTabTest {

    @Before
    @After
    public void followTheSystem() throws ReflectiveOperationException {
        NightModeReset.forgetActivitiesAndFollowTheSystem();
    }

    @Test
    public void showsThePreferences() {
        MainActivity activity = launch().get();
        View root = openSettingsTab(activity);
        assertTrue(shows(root, "Answer with one tap"));
        assertTrue(shows(root, "Privacy policy"));
        assertTrue(shows(root, "Open-source licences"));
        assertTrue(shows(root, "As on the device"));
        // The appearance row shows the label of the current choice, and no entry reads Dark theme.
        assertFalse(shows(root, "Dark theme"));
    }

    @Test
    public void theDarkAppearanceSwitchesToNightModeAndStaysAfterARestart() {
        ActivityController<MainActivity> running = launch();
        MainActivity activity = running.get();
        View root = openSettingsTab(activity);
        tap(root, "Appearance");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView dark = withText(dialog.getWindow().getDecorView(), "Dark").get(0);
        ListView list = (ListView) dark.getParent();
        // The choices are rows of a ListView, and performItemClick at the row's own position
        // selects Dark the way a tap would.
        list.performItemClick(dark, list.getPositionForView(dark), 2);
        // Lets the night mode change and the work it triggers finish before the mode is read.
        settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masking uiMode with UI_MODE_NIGHT_MASK compares only the night bits, whatever the type
        // bits hold.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                running.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // A restart: the activity goes and the app starts again from what it stored.
        running.pause().stop().destroy();
        // Resetting the default first means the check below passes only if the application's
        // onCreate restores the stored dark choice, not because the earlier value lingers in
        // memory.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((TestSuiteApplication) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity restarted = launch().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                restarted.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void thePrivacyPolicyOpensItsMarkdownPage() {
        MainActivity activity = launch().get();
        View root = openSettingsTab(activity);
        tap(root, "Privacy policy");
        // The page loads asynchronously, so the test waits for a phrase from the policy text
        // before checking the title and that the preference list is gone.
        await(() -> shownContaining(root, "on this device only") != null);
        assertTrue(shows(root, "Privacy policy"));
        assertFalse(shows(root, "Answer with one tap"));
    }

    @Test
    public void aboutShowsItsDialogAndALinkStartsAViewIntent() {
        MainActivity activity = launch().get();
        View root = openSettingsTab(activity);
        tap(root, "About");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = shownContaining(dialog.getWindow().getDecorView(), "Practice tests");
        CharSequence shown = message.getLayout().getText();
        // The spans are read from the laid-out text, and exactly one ClickableSpan must be
        // present. Clicking it with the message view must start a VIEW intent.
        ClickableSpan[] links = ((Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(message);

        // getNextStartedActivity returns the first intent the activity started and not yet
        // consumed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", started.getDataString());
    }

    @Test
    public void licencesStartsTheLicencesActivity() {
        MainActivity activity = launch().get();
        View root = openSettingsTab(activity);
        tap(root, "Open-source licences");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OssLicensesMenuActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Selecting the bottom navigation item swaps in the tab. The await holds until the Appearance
     * row is drawn, and callers search the returned decor view.
     */
    private static View openSettingsTab(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        BottomNavigationView navigation = activity.findViewById(R.id.mainBottomNavigationView);
        navigation.setSelectedItemId(R.id.settings);
        await(() -> shows(root, "Appearance"));
        return root;
    }
}
