/*
 * Sets the main screen's window colors and navigation-bar theme, logs an analytics event when the
 * activity is opened from a notification, and recolors the bars whenever the nav host's
 * destination changes. Each time colors are applied, a new theme provider is built from the
 * injected preference store. The media details destination gets its own status bar color and the
 * extra true flag for the navigation bar, and any other destination gets the defaults back.
 */
package dev.talladex.testsuite.ui.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferenceStore
import app.ui.appearance.SystemBarsHelper
import app.ui.main.BaseMainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dev.talladex.trafficcoderu.R
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import timber.log.Timber
import y0.f.c.b0.l.AppHelpers

class MainActivity : BaseMainActivity(R.layout.activity_main) {

    @Inject
    lateinit var sharedPreferencesManager: PreferenceStore

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar color and window background are applied before super.onCreate and are
        // taken from theme attributes.
        window.statusBarColor = AppHelpers.themeColor(this, R.attr.colorPrimaryVariant)

        window.setBackgroundDrawable(ColorDrawable(AppHelpers.themeColor(this, android.R.attr.colorBackground)))
        super.onCreate(savedInstanceState)

        // The savedInstanceState == null check limits the event to the first creation, so a
        // recreation such as a rotation with the same intent does not log it again; a missing
        // extra counts as false.
        if (savedInstanceState == null && intent.getBooleanExtra("opened_from_notification", false)
        ) {
            firebaseAnalytics.logEvent("local_notification_open", Bundle())
        }

        val themeProvider = SystemBarsHelper.createThemeProvider(sharedPreferencesManager)
        SystemBarsHelper.applyNavigationBarTheme(this, themeProvider, window)

        // The cast fails with an exception if the container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainActivityFragmentContainer) as NavHostFragment

        val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            Timber.d("$destination")
            when {
                destination.id == R.id.mediaDetailsFragment -> {
                    window.statusBarColor =
                        ContextCompat.getColor(this@MainActivity, R.color.mediaDetailsPrimaryVariantColor)
                    val themeProvider = SystemBarsHelper.createThemeProvider(sharedPreferencesManager)
                    SystemBarsHelper.applyNavigationBarTheme(
                        this@MainActivity,
                        themeProvider,
                        window,
                        true
                    )
                }

                else -> {
                    window.statusBarColor = AppHelpers.themeColor(this@MainActivity, R.attr.colorPrimaryVariant)
                    val themeProvider = SystemBarsHelper.createThemeProvider(sharedPreferencesManager)
                    SystemBarsHelper.applyNavigationBarTheme(this@MainActivity, themeProvider, window)
                }
            }
        }

        // The Navigation library calls a newly added listener at once with the current
        // destination, so the bars match the start screen without waiting for a change.
        navHostFragment.navController.addOnDestinationChangedListener(destinationChangedListener)
    }
}
