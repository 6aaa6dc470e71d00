/*
 * Starts the app. onCreate takes the preference store from the singleton component, then
 * initialises Firebase, registers the activity lifecycle observer, sends RxJava errors that have
 * nowhere else to go to ErrorReporter, and applies the stored night mode. The component is built
 * on the first generatedComponent call, which onCreate makes before super.onCreate.
 */
package dev.talladex.testsuite

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.core.ActivityLifecycleObserver
import app.core.ErrorReporter
import app.core.TestSuiteComponent
import app.preferences.PreferenceStore
import app.ui.settings.DarkModePreferenceListener
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dev.talladex.trafficcoderu.R
import io.reactivex.plugins.RxJavaPlugins

/**
 * The application: holds the singleton component (Hilt's ApplicationComponentManager), injects the
 * preference store, and sets up the app-wide parts at start.
 */
class TestSuiteApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * The builder runs on the first generatedComponent call, and the manager returns that same
     * component afterwards.
     */
    private val componentManager = ApplicationComponentManager {
        TestSuiteComponent(ApplicationContextModule(this), null)
    }

    lateinit var sharedPreferencesManager: PreferenceStore

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Assigned before super.onCreate, so the store is ready before the rest of startup reads
        // it.
        sharedPreferencesManager = (generatedComponent() as TestSuiteComponent).getPreferencesManager()
        super.onCreate()
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver(this))
        RxJavaPlugins.setErrorHandler(ErrorReporter.INSTANCE)
        // The stored theme, as the settings screen sets it: the appearance list from API 29, the
        // dark switch (through its own listener) below.
        if (Build.VERSION.SDK_INT >= 29) {
            AppCompatDelegate.setDefaultNightMode(
                when (sharedPreferencesManager.appearance) {
                    // Example: a stored appearance equal to the light theme value gives
                    // MODE_NIGHT_NO; an unset or unknown value follows the system.
                    getString(R.string.value_preferences_appearance_light_theme) -> AppCompatDelegate.MODE_NIGHT_NO
                    getString(R.string.value_preferences_appearance_dark_theme) -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        } else {
            // The switch value is read with false as the default, so an unset preference is
            // applied as dark mode off.
            DarkModePreferenceListener.onPreferenceChange(
                null,
                sharedPreferencesManager.sharedPreferences.getBoolean(getString(R.string.key_preferences_dark_theme), false)
            )
        }
    }
}
