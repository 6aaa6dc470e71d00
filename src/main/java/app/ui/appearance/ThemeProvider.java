/*
 * Holds the PreferenceStore from which SystemBarsHelper reads the appearance and dark-theme
 * settings.
 */
package app.ui.appearance;

import app.preferences.PreferenceStore;

public final class ThemeProvider {
    public final PreferenceStore settings;

    public ThemeProvider(PreferenceStore preferenceStore) {
        this.settings = preferenceStore;
    }
}
