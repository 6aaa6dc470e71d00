/*
 * Shared helpers for the test-screen tests. openOptions launches MainActivity and taps through to
 * the first test's mode list. top finds the fragment that is primary in the main navigation host,
 * and runningConfig reads the TestConfig argument of a TestFragment shown there.
 */
package dev.talladex.testsuite.ui.test;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

/** The way to a test's options from the main screen, and taps on what the user sees there. */
public final class OptionsPath {
    private OptionsPath() {
    }

    /** Starts the app and taps the first test of the bank: its options screen. */
    public static MainActivity openOptions() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the test bank to load before tapping its first card, then for Training to show
        // as the sign that the options screen is up.
        await(() -> shows(root, "Road rules: cars"));
        tap(root, "Road rules: cars");
        await(() -> shows(root, "Training"));
        return activity;
    }

    /** The screen on top of the main navigation (the tabs, a test run, media details). */
    public static Fragment top(MainActivity activity) {
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        return main.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The configuration the shown test run was started with. */
    public static TestConfig runningConfig(MainActivity activity) {
        Fragment top = top(activity);
        // Fails the test instead of returning null when another screen is on top. The config is
        // the parcelable under the testConfig argument key.
        if (!(top instanceof TestFragment)) {
            throw new AssertionError("No test run shows: " + top);
        }
        return top.requireArguments().getParcelable("testConfig");
    }
}
