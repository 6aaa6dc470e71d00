/*
 * Clears AppCompat's static register of activity delegates by reflection, then resets the default
 * night mode to follow the system. Each test therefore starts and ends with no stale activities to
 * recreate.
 */
package dev.talladex.testsuite.ui.settings;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Tests that change the night mode run this before and after: AppCompat keeps every activity's
 * delegate in a static list that outlives a test in this JVM, and a night mode change recreates each
 * of them, the activities of earlier tests too (whose windows and loopers are gone).
 */
public final class NightModeReset {
    private NightModeReset() {
    }

    public static void forgetActivitiesAndFollowTheSystem() throws ReflectiveOperationException {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // This comes after the clear, so the mode change finds no leftover delegates to recreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
