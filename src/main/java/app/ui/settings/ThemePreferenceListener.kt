/*
 * Reacts to a change of the theme list preference. It maps the chosen value to the follow-system,
 * light or dark night mode, then updates the list preference's icon through the settings fragment.
 */
package app.ui.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import dev.talladex.testsuite.ui.settings.SettingsFragment
import dev.talladex.trafficcoderu.R

internal class ThemePreferenceListener(
	private val listPreference: ListPreference,
	private val fragment: SettingsFragment
) : Preference.OnPreferenceChangeListener {

	override fun onPreferenceChange(preference: Preference?, value: Any?): Boolean {
		// Values are compared with the fragment's string resources. A value that matches none of
		// them leaves the night mode unchanged, but the icon below is still updated.
		when (value) {
			fragment.getString(R.string.value_preferences_appearance_device_theme) -> {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
			}
			fragment.getString(R.string.value_preferences_appearance_light_theme) -> {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
			}
			fragment.getString(R.string.value_preferences_appearance_dark_theme) -> {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
			}
		}

		listPreference.apply {
			// Expects the value to be a String, since it is cast to one.
			icon = this@ThemePreferenceListener.fragment.iconForTheme(value as String)
		}

		// Returning true lets the preference persist the value.
		return true
	}
}
