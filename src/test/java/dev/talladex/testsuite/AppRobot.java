/*
 * Static helpers the screen tests share for driving the real app under Robolectric. Launching
 * first clears leftover snackbar state. Every wait goes through step, which alternates a
 * main-looper idle with a short real sleep so work on other threads can finish and post back.
 * Lookups walk the view tree from a given root, matching either the whole text or a substring, and
 * only shown views count for tapping and for shows.
 */
package dev.talladex.testsuite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user would in the tests: starts MainActivity from the launcher intent, lets
 * the main looper and the app's background work run, and finds views by their text.
 */
public final class AppRobot {
    private AppRobot() {
    }

    /**
     * Builds MainActivity from an explicit launcher intent and takes it through setup, so it is
     * created, started and resumed. It then settles once before handing back the controller.
     */
    public static ActivityController<MainActivity> launch() {
        forgetEarlierSnackbars();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    /**
     * The snackbar manager outlives a test, and on the standing clock an earlier test's snackbar never
     * times out: a new one would wait behind it, held only weakly, and a garbage collection could lose it.
     */
    private static void forgetEarlierSnackbars() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            // Clearing the static singleton makes the next snackbar call build a fresh manager.
            // Any reflective failure, such as a renamed field, fails the test.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background threads get time in between). */
    public static void await(BooleanSupplier condition) {
        // The deadline is ten seconds of real time. The condition is checked before each step, so
        // one that already holds returns without stepping at all.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not get there in time");
            }
            step();
        }
    }

    /** Gives queued and background work a moment to finish. */
    public static void settle() {
        // Ten steps add up to about 200 ms of sleep, with a looper idle before each sleep.
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    private static void step() {
        // The idle runs only what is due now on the main looper's clock. The sleep afterwards lets
        // other threads progress, and an interrupt is restored for the caller rather than
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The shown views under root whose text is text. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    /** The screen the shown tab of the main screen has on top, or null while the tab has none. */
    public static Fragment shownTab(MainActivity activity) {
        // Walks four levels: the activity's nav host, its primary fragment, that fragment's nav
        // host for the current tab, then the tab's top screen. A missing primary fragment at the
        // second level throws; only a missing tab host gives null.
        NavHostFragment main = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer);
        Fragment mainFragment = main.getChildFragmentManager().getPrimaryNavigationFragment();
        NavHostFragment tab = (NavHostFragment) mainFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        return tab == null ? null : tab.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the shown view that holds text (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        clickable(root, text).performClick();
        settle();
    }

    public static View clickable(View root, String text) {
        for (TextView view : withText(root, text)) {
            View target = view;
            // Climbs from the matched text to the nearest ancestor that has a click listener, so a
            // label inside a clickable row returns the row. For a hidden text view the loop does
            // not run and that match is skipped.
            while (view.isShown() && target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            if (view.isShown() && target != null) {
                return target;
            }
        }
        throw new AssertionError("Nothing to tap shows " + text);
    }

    /** The first shown text view under view whose text contains part, or null. */
    public static TextView shownContaining(View view, String part) {
        // Searches depth-first in child order, so the first match is the earliest in the tree.
        // Hidden groups are still entered, but their children fail isShown.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownContaining(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        for (TextView view : withText(root, text)) {
            if (view.isShown()) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, String text, List<TextView> found) {
        // contentEquals compares characters only, so spanned text still matches, but the whole
        // text must equal the search string. Hidden views are collected too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
