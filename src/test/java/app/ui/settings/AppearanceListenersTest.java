/*
 * Checks the two appearance preference listeners by calling them directly and reading AppCompat's
 * process-wide default night mode and the icon each listener leaves on the preference. The list's
 * listener is taken from the real settings screen, which is reached through the bottom navigation.
 * The dark switch's listener is a singleton, used without any screen.
 */
package app.ui.settings;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shownTab;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.ui.settings.NightModeReset;
import dev.talladex.testsuite.ui.settings.SettingsFragment;
import dev.talladex.trafficcoderu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppearanceListenersTest {

    /**
     * Running before and after means each test starts from the system-following mode. The default
     * night mode is static, so without this it would carry over from one test, or test class, to
     * the next.
     */
    @Before
    @After
    public void followTheSystem() throws ReflectiveOperationException {
        NightModeReset.forgetActivitiesAndFollowTheSystem();
    }

    /** The appearance list (API 29 and up): each value its night mode and icon; an unknown one keeps the mode. */
    @Test
    public void eachAppearanceValueSetsItsNightModeAndIcon() {
        ListPreference appearance = settings(launch().get()).findPreference("appearance");
        // The listener is invoked by hand, so the preference's stored value is never written; only
        // the listener's side effects are checked.
        Preference.OnPreferenceChangeListener listener = appearance.getOnPreferenceChangeListener();

        listener.onPreferenceChange(appearance, "light_theme");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(GoogleMaterial.Icon.gmd_wb_sunny, ((IconicsDrawable) appearance.getIcon()).getIcon());
        listener.onPreferenceChange(appearance, "device_theme");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(GoogleMaterial.Icon.gmd_smartphone, ((IconicsDrawable) appearance.getIcon()).getIcon());
        // An unknown value keeps the mode the previous step set, here follow-system, but the icon
        // still falls back to the sun.
        listener.onPreferenceChange(appearance, "sepia");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(GoogleMaterial.Icon.gmd_wb_sunny, ((IconicsDrawable) appearance.getIcon()).getIcon());
    }

    /** The dark switch that stands for the list below API 29. */
    @Test
    public void theDarkSwitchTurnsNightModeOnAndOff() {
        // The preference argument is null, which works only as long as this listener reads nothing
        // from it.
        DarkModePreferenceListener.INSTANCE.onPreferenceChange(null, true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        DarkModePreferenceListener.INSTANCE.onPreferenceChange(null, false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Switches to the settings tab and runs the main looper until that tab has a SettingsFragment
     * on top.
     */
    private static SettingsFragment settings(MainActivity activity) {
        BottomNavigationView navigation = activity.findViewById(R.id.mainBottomNavigationView);
        navigation.setSelectedItemId(R.id.settings);
        await(() -> shownTab(activity) instanceof SettingsFragment);
        return (SettingsFragment) shownTab(activity);
    }
}
