/*
 * Shows a list preference's currently selected entry label as its summary, using one shared,
 * stateless instance.
 */
package app.ui.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Summary provider for a {@link ListPreference}.
 */
public final class ListPreferenceSummaryProvider<T extends Preference> implements Preference.SummaryProvider {
    public static final ListPreferenceSummaryProvider INSTANCE = new ListPreferenceSummaryProvider();

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The preference must be a ListPreference, or the cast throws ClassCastException.
        return ((ListPreference) preference).getEntry();
    }
}
