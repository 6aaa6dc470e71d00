/*
 * Builds the settings screen from the preferences XML and attaches icons and listeners to each
 * preference it finds. Preference keys come from lazy delegates and are resolved on first use
 * inside onCreatePreferences. The Android version decides which appearance control stays on
 * screen: Android 10 and later keep a theme list, earlier versions keep a dark mode switch. All
 * icons come from createIcon, so they share one tint and size. A screen-view analytics event is
 * logged once in onCreate.
 */
package dev.talladex.testsuite.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import app.ui.settings.AboutPreferenceClickListener
import app.ui.settings.BaseSettingsFragment
import app.ui.settings.DarkModePreferenceListener
import app.ui.settings.ListPreferenceSummaryProvider
import app.ui.settings.ThemePreferenceListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import dev.talladex.trafficcoderu.R
import javax.inject.Inject
import unnamed.PreferenceTitleProvider
import unnamed.SettingsClickListener
import y0.f.c.b0.l.AppHelpers

class SettingsFragment : BaseSettingsFragment() {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // Passing null makes the icon follow the switch's stored checked state when the screen is
        // first built.
        updateNotificationIcon(null)
        (findPreference<Preference>(notificationsPreference) as androidx.preference.SwitchPreferenceCompat?)
            ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                updateNotificationIcon(value as Boolean)
                true
            }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The theme list replaces the dark mode switch on Android 10 and later
            preferenceScreen.removePreference(findPreference<Preference>(darkModePreference))
            (findPreference<Preference>(themePreference) as androidx.preference.ListPreference?)
                ?.apply {
                    // The icon is chosen from the list's current value, so the first icon shown
                    // matches the saved theme.
                    setIcon(iconForTheme(value))
                    summaryProvider = ListPreferenceSummaryProvider.INSTANCE
                    onPreferenceChangeListener = ThemePreferenceListener(this, this@SettingsFragment)
                }
        } else {
            // The theme list is removed on versions before Android 10, so exactly one appearance
            // control remains on either path.
            preferenceScreen.removePreference(findPreference<Preference>(themePreference))
            (findPreference<Preference>(darkModePreference) as androidx.preference.SwitchPreferenceCompat?)
                ?.apply {
                    setIcon(createIcon(GoogleMaterial.Icon.gmd_brightness_3))
                    onPreferenceChangeListener = DarkModePreferenceListener
                }
        }
        findPreference<Preference>(touchPreference)?.setIcon(createIcon(GoogleMaterial.Icon.gmd_touch_app))
        findPreference<Preference>(swipePreference)?.setIcon(createIcon(GoogleMaterial.Icon.gmd_double_arrow))
        // This category is removed on every Android version.
        preferenceScreen.removePreference(findPreference<Preference>(preferenceCategory))
        findPreference<Preference>(licensesPreference)?.apply {
            setIcon(createIcon(GoogleMaterial.Icon.gmd_library_books))
            // The licenses, privacy and terms items share one listener type and differ only by the
            // indices 0, 1 and 2 given with the fragment.
            onPreferenceClickListener = SettingsClickListener(0, this@SettingsFragment)
        }
        findPreference<Preference>(privacyPreference)?.apply {
            setIcon(createIcon(GoogleMaterial.Icon.gmd_policy))
            onPreferenceClickListener = SettingsClickListener(1, this@SettingsFragment)
        }
        findPreference<Preference>(termsPreference)?.apply {
            setIcon(createIcon(GoogleMaterial.Icon.gmd_gavel))
            onPreferenceClickListener = SettingsClickListener(2, this@SettingsFragment)
        }
        findPreference<Preference>(aboutPreference)?.apply {
            setIcon(createIcon(GoogleMaterial.Icon.gmd_info_outline))
            onPreferenceClickListener = AboutPreferenceClickListener(this@SettingsFragment)
        }
    }

    /**
     * Compares the theme value with the three string resources. Any value that matches none of
     * them gets the sun icon, the same as light; for example, an unknown value shows gmd_wb_sunny.
     */
    fun iconForTheme(theme: String): IconicsDrawable = when (theme) {
        getString(R.string.value_preferences_appearance_device_theme) ->
            createIcon(GoogleMaterial.Icon.gmd_smartphone)
        getString(R.string.value_preferences_appearance_light_theme) ->
            createIcon(GoogleMaterial.Icon.gmd_wb_sunny)
        getString(R.string.value_preferences_appearance_dark_theme) ->
            createIcon(GoogleMaterial.Icon.gmd_brightness_3)
        else ->
            createIcon(GoogleMaterial.Icon.gmd_wb_sunny)
    }

    /**
     * Tints the icon with the current theme's colorSecondary and sizes it to 24dp. requireContext
     * throws if the fragment is not attached, so call this only while it is attached.
     */
    private fun createIcon(icon: com.mikepenz.iconics.typeface.IIcon) = IconicsDrawable(requireContext(), icon).apply {
        AppHelpers.setColorInt(this, AppHelpers.themeColor(requireContext(), R.attr.colorSecondary))
        AppHelpers.setSizeDp(this, 24)
    }

    /**
     * Each key is produced by PreferenceTitleProvider with its own index and is computed once on
     * first access.
     */
    private val notificationsPreference by lazy(PreferenceTitleProvider(4, this))
    private val themePreference by lazy(PreferenceTitleProvider(1, this))
    private val darkModePreference by lazy(PreferenceTitleProvider(2, this))
    private val touchPreference by lazy(PreferenceTitleProvider(7, this))
    private val swipePreference by lazy(PreferenceTitleProvider(8, this))
    private val preferenceCategory by lazy(PreferenceTitleProvider(6, this))
    private val licensesPreference by lazy(PreferenceTitleProvider(3, this))
    private val aboutPreference by lazy(PreferenceTitleProvider(0, this))
    private val privacyPreference by lazy(PreferenceTitleProvider(5, this))
    private val termsPreference by lazy(PreferenceTitleProvider(9, this))

    /**
     * A null value falls back to the switch's current isChecked. For example, passing false shows
     * the notifications_off icon even while the switch is still checked.
     */
    private fun updateNotificationIcon(value: Boolean?) {
        (findPreference<Preference>(notificationsPreference) as androidx.preference.SwitchPreferenceCompat?)
            ?.apply {
                val isChecked = value ?: isChecked
                setIcon(createIcon(if (isChecked) GoogleMaterial.Icon.gmd_notifications_active else GoogleMaterial.Icon.gmd_notifications_off))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // firebaseAnalytics must already be injected here, otherwise the lateinit access throws.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "settings")
            }
        )
    }
}
