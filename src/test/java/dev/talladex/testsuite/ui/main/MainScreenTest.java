/*
 * Covers the main screen's bottom tabs. The tests check the bank's test list at start, a tab
 * switch that keeps the same tests fragment, the two-step back exit, and the back-stack listener
 * count before and after a test run. Each test launches a fresh activity and waits on text,
 * because the list only fills in after launch.
 */
package dev.talladex.testsuite.ui.main;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shownTab;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.ui.test.TestRunRobot.awaitQuestion;
import static dev.talladex.testsuite.ui.test.TestRunRobot.leave;
import static dev.talladex.testsuite.ui.test.TestRunRobot.openMode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.talladex.testsuite.ui.test.OptionsPath;
import dev.talladex.testsuite.ui.test.TestsFragment;
import dev.talladex.trafficcoderu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startsOnTheTestsOfTheBank() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        assertTrue(shows(root, "Road rules: trucks and buses"));
    }

    @Test
    public void anotherTabAndBackFindsTheTestsTabAsItWas() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));
        // The fragment instance is kept to prove later that switching tabs reuses it instead of
        // building a new one.
        Fragment tests = shownTab(activity);
        assertTrue(tests instanceof TestsFragment);
        BottomNavigationView navigation = activity.findViewById(R.id.mainBottomNavigationView);

        navigation.setSelectedItemId(R.id.chapters);
        settle();
        // The tests list text must be hidden while another tab is showing.
        assertFalse(shows(root, "Road rules: cars"));
        navigation.setSelectedItemId(R.id.tests);
        settle();

        assertSame(tests, shownTab(activity));
        assertTrue(shows(root, "Road rules: cars"));
    }

    @Test
    public void backTwiceOnTheTestsListExits() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Road rules: cars"));

        // One back press only shows the exit prompt; the activity finishes on the second press.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(shows(root, activity.getString(R.string.title_exit_prompt)));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTabsWatchTheirBackStackOnceAlsoAfterATest() throws ReflectiveOperationException {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        Fragment main = OptionsPath.top(activity);
        // The main fragment's child manager starts with exactly one back-stack listener.
        assertEquals(1, backStackWatchers(main));

        openMode(root, "Training");
        awaitQuestion(root);
        // Going into a training and back must not add a second listener: afterwards the count is
        // still 1 and the main fragment is the same instance.
        leave(activity);
        await(() -> shows(root, "Training"));
        assertSame(main, OptionsPath.top(activity));
        assertEquals(1, backStackWatchers(main));
    }

    private static int backStackWatchers(Fragment main) throws ReflectiveOperationException {
        // Reads AndroidX's private listener list by its field name. If the field is renamed,
        // NoSuchFieldException fails the test.
        Field watchers = FragmentManager.class.getDeclaredField("mBackStackChangeListeners");
        watchers.setAccessible(true);
        return ((List<?>) watchers.get(main.getChildFragmentManager())).size();
    }
}
