/*
 * Receives activity lifecycle callbacks and acts only on resumes. A resumed MainActivity leaves
 * behind a new ElevationOverlayProvider. A resumed open-source licenses screen gets its navigation
 * bar themed through SystemBarsHelper, using the application's preference store and that provider.
 * The provider field is the only state the two cases share, so how a licenses screen looks depends
 * on which activities resumed before it.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.preferences.PreferenceStore;
import app.ui.appearance.SystemBarsHelper;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.TestSuiteApplication;
import dev.talladex.testsuite.ui.main.MainActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only onActivityResumed acts on the activity; the other callbacks just pass their arguments to
 * Intrinsics.checkNotNullParameter.
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until a MainActivity first resumes, and each later MainActivity resume replaces it.
     * Licenses screens read whatever value is here, null included.
     */
    @Nullable
    public ElevationOverlayProvider overlayProvider;

    /**
     * Read on each licenses-screen resume to get its sharedPreferencesManager; the observer keeps
     * no preference state of its own.
     */
    @NotNull
    public final TestSuiteApplication application;

    public ActivityLifecycleObserver(@NotNull TestSuiteApplication testSuiteApplication) {
        this.application = testSuiteApplication;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The licenses screens have their navigation bar themed on every resume, from the app's
        // preference store and the last MainActivity overlay provider.
        if (activity instanceof OssLicensesMenuActivity || activity instanceof OssLicensesActivity) {
            SystemBarsHelper systemBarsHelper = SystemBarsHelper.INSTANCE;
            PreferenceStore preferenceStore = this.application.sharedPreferencesManager;
            // A null store means the application's preference property was never set, and the else
            // branch then throws UninitializedPropertyAccessException instead of theming the
            // screen.
            if (preferenceStore != null) {
                // Mask 16: the trailing boolean takes its default value.
                SystemBarsHelper.applyNavigationBarTheme$default(systemBarsHelper, activity, systemBarsHelper.createThemeProvider(preferenceStore), activity.getWindow(), this.overlayProvider, false, 16);
                // Returning here keeps a licenses screen from also reaching the MainActivity check
                // below.
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesManager");
                // Not reached, because the call above always throws.
                throw null;
            }
        }
        if (activity instanceof MainActivity) {
            // Built from this activity, so a licenses screen resumed later uses the overlay of the
            // most recent MainActivity; if no MainActivity has resumed yet, it receives null.
            this.overlayProvider = new ElevationOverlayProvider(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
