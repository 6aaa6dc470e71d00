/*
 * Applies a Boolean dark-mode preference at once by setting the app-wide night mode to yes or no.
 * Returning true lets the preference store the new value.
 */
package app.ui.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference

object DarkModePreferenceListener : Preference.OnPreferenceChangeListener {

	override fun onPreferenceChange(preference: Preference?, value: Any?): Boolean {
		if (value as Boolean) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
		}
		return true
	}
}
