package dev.talladex.testsuite.prefs

/** The app's preferences, as the screens name them. */
typealias SharedPreferencesManager = app.preferences.PreferenceStore
