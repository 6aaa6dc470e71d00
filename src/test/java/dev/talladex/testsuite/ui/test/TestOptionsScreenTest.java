/*
 * Checks the mode list that a test's options screen shows after OptionsPath.openOptions: which
 * modes appear, which cards are enabled, and what starting a mode does. card climbs from a title
 * text to the nearest ancestor with a click listener, so enabled state and clicks apply to the
 * whole card. modeId reaches the options fragment two navigation hosts below the top screen and
 * looks a mode up in its registry by tag. With no wrong answers and no starred questions, Mistakes
 * and Starred start disabled with their notes, and one test answers a topic question to enable
 * them.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.AppRobot.withText;
import static dev.talladex.testsuite.ui.test.OptionsPath.openOptions;
import static dev.talladex.testsuite.ui.test.OptionsPath.runningConfig;
import static dev.talladex.testsuite.ui.test.OptionsPath.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TestOptionsScreenTest {
    private static final String NO_MISTAKES = "Not available yet: no wrong answers so far";
    private static final String NO_STARRED = "Not available yet: no starred questions";

    @Test
    public void showsEveryVisibleModeAndTheDimensionsWithMistakesAndStarredNotYetAvailable() {
        MainActivity activity = openOptions();
        View root = activity.getWindow().getDecorView();

        for (String shown : new String[] {"Tickets", "Topics", "Training", "Marathon", "Mistakes", "Starred",
                "Challenge", "Exam simulator", NO_MISTAKES, NO_STARRED}) {
            // The shown text doubles as the failure message, so a failing run names the missing
            // entry.
            assertTrue(shown, shows(root, shown));
        }
        // No card for Group training may show.
        assertFalse(shows(root, "Group training"));
        assertFalse(card(activity, "Mistakes").isEnabled());
        assertFalse(card(activity, "Starred").isEnabled());
        assertTrue(card(activity, "Training").isEnabled());
    }

    @Test
    public void aModeOpensTheTestScreenWithThatModesConfig() {
        MainActivity activity = openOptions();
        long marathon = modeId(activity, "marathon");

        tap(activity.getWindow().getDecorView(), "Marathon");
        await(() -> top(activity) instanceof TestFragment);

        // The expected config uses the marathon id read from the registry, so the check does not
        // depend on how ids are numbered.
        assertEquals(new TestConfig(marathon, TestConfig.Type.TEST, 1L), runningConfig(activity));
    }

    @Test
    public void aSecondQuickTapOnAModeOpensNoSecondTest() {
        MainActivity activity = openOptions();
        View marathon = card(activity, "Marathon");

        // Two clicks with no settle between them must still leave a single entry on the main
        // host's back stack.
        marathon.performClick();
        marathon.performClick();
        settle();

        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        assertEquals(1, main.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void mistakesAndStarredBecomeAvailableOnceAQuestionIsStarredAndAnsweredWrong() {
        MainActivity activity = openOptions();
        View root = activity.getWindow().getDecorView();
        tap(activity.getWindow().getDecorView(), "Topics");
        await(() -> shows(root, "Road signs"));
        tap(activity.getWindow().getDecorView(), "Road signs");
        await(() -> shows(root, "A warning of danger ahead"));

        // Stars the first Road signs question and answers it with "A warning of danger ahead",
        // which must be a wrong answer for Mistakes to unlock.
        activity.findViewById(R.id.testStarImageView).performClick();
        settle();
        tap(activity.getWindow().getDecorView(), "A warning of danger ahead");
        activity.findViewById(R.id.testActionFab).performClick();
        settle();
        // Back during a run opens a confirmation dialog, and its positive button leaves to the
        // topic list where "Right of way" shows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive).performClick();
        await(() -> shows(root, "Right of way"));
        // A second back returns to the mode list, and the settle lets the cards refresh before
        // their state is read.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shows(root, "Training"));
        settle();

        assertTrue(card(activity, "Mistakes").isEnabled());
        assertTrue(card(activity, "Starred").isEnabled());
        assertFalse(shows(root, NO_MISTAKES) || shows(root, NO_STARRED));
    }

    /**
     * Starts from the first view whose text equals the title and walks up the parents until one
     * has a click listener.
     */
    private static View card(MainActivity activity, String title) {
        View view = withText(activity.getWindow().getDecorView(), title).get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static long modeId(MainActivity activity, String tag) {
        // Only works while the options screen shows: top must hold a host whose primary fragment
        // is a host whose primary fragment is the TestOptionsFragment.
        TestOptionsFragment options = (TestOptionsFragment) ((NavHostFragment) top(activity)
                .getChildFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        for (TestMode mode : options.getTestModeRegistry().modesById.values()) {
            if (mode.getTag().equals(tag)) {
                return mode.id;
            }
        }
        // Fails the test when no registered mode has the tag.
        throw new AssertionError("No mode " + tag);
    }
}
