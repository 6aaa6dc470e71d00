/*
 * Colors the window's navigation bar to match the app theme and decides whether the bar counts as
 * light, which makes its icons dark. The theme entry point takes a color from a Material elevation
 * overlay, then reads the stored appearance preferences to choose light or dark.
 * setLightSystemBars then applies that choice through whichever window API the running Android
 * version offers. INSTANCE is a stateless singleton that serves as the receiver for
 * setLightSystemBars.
 */
package app.ui.appearance;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.content.ContextCompat;

import app.preferences.PreferenceStore;

import com.google.android.material.elevation.ElevationOverlayProvider;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class SystemBarsHelper {
    public static final SystemBarsHelper INSTANCE = new SystemBarsHelper();

    // Sets or clears the light navigation bar flag through either API
    public final void setLightSystemBars(Window window, boolean light) {
        // On API 30+ only the insets controller is used. Passing the flag as the mask changes just that
        // flag and leaves other appearance bits alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                return;
            }
            return;
        }
        // From API 26 to 29 the decor view flag is used; below API 26 there is no light navigation
        // bar flag, so nothing is done.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // Sets the whole visibility value to just this flag or to zero, so any other system UI
            // flags on the decor view are replaced as well.
            decorView.setSystemUiVisibility(light ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0);
        }
    }

    /**
     * Bits in defaultsMask mark which optional arguments take their defaults: 8 makes
     * overlayProvider null and 16 makes darkSurface false, and other bits are ignored. Example:
     * mask 24 discards both passed values.
     */
    public static void applyNavigationBarTheme$default(SystemBarsHelper systemBarsHelper, Context context, ThemeProvider themeProvider, Window window, ElevationOverlayProvider overlayProvider, boolean darkSurface, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            overlayProvider = null;
        }
        if ((defaultsMask & 16) != 0) {
            darkSurface = false;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themeProvider, "themeProvider");
        Intrinsics.checkNotNullParameter(window, "window");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Without a supplied provider, a new one is built from the context; 22.0f is the
            // elevation given to the overlay.
            ElevationOverlayProvider provider = overlayProvider != null ? overlayProvider : new ElevationOverlayProvider(context);
            // darkSurface picks the fixed dark surface color in place of the theme surface color,
            // for a bar that stays dark whatever the theme.
            window.setNavigationBarColor(!darkSurface ? provider.compositeOverlayWithThemeSurfaceColorIfNeeded(22.0f) : provider.compositeOverlayIfNeeded(ContextCompat.getColor(context, R.color.darkSurfaceColor), 22.0f));
            // Only the theme-surface bar follows the preferences; the dark-surface bar is always
            // marked not light below.
            if (!darkSurface) {
                int sdkInt = Build.VERSION.SDK_INT;
                // API 29 and up read the appearance string, where the device-theme option follows
                // the system night mode; older versions read a boolean dark-theme key.
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    String appearance = themeProvider.settings.getAppearance();
                    if (Intrinsics.areEqual(appearance, context.getString(R.string.value_preferences_appearance_device_theme))) {
                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                        // Any night-mode value other than "not night", including undefined, is
                        // treated as dark.
                        if ((resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO) {
                            systemBarsHelper.setLightSystemBars(window, false);
                        } else {
                            systemBarsHelper.setLightSystemBars(window, true);
                        }
                    } else if (Intrinsics.areEqual(appearance, context.getString(R.string.value_preferences_appearance_light_theme))) {
                        systemBarsHelper.setLightSystemBars(window, true);
                    } else {
                        // Any appearance value other than the device or light option, null
                        // included, marks the bar as not light.
                        systemBarsHelper.setLightSystemBars(window, false);
                    }
                } else {
                    PreferenceStore preferenceStore = themeProvider.settings;
                    // getBoolean defaults to false, so a missing key counts as the light theme.
                    if (!preferenceStore.sharedPreferences.getBoolean(preferenceStore.context.getString(R.string.key_preferences_dark_theme), false)) {
                        systemBarsHelper.setLightSystemBars(window, true);
                    } else {
                        systemBarsHelper.setLightSystemBars(window, false);
                    }
                }
            } else {
                systemBarsHelper.setLightSystemBars(window, false);
            }
        } else {
            // Before API 27 the bar is plain black, and no light or dark choice is applied.
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.md_black_1000));
        }
    }

    public static void applyNavigationBarTheme(Context context, ThemeProvider themeProvider, Window window) {
        applyNavigationBarTheme(context, themeProvider, window, false);
    }

    /** isMediaDetails: the media details screen's dark navigation bar. */
    public static void applyNavigationBarTheme(Context context, ThemeProvider themeProvider, Window window, boolean isMediaDetails) {
        // Mask 8 selects only the overlayProvider default, so a new provider is built and
        // isMediaDetails passes through unchanged as darkSurface.
        applyNavigationBarTheme$default(INSTANCE, context, themeProvider, window, null, isMediaDetails, 8);
    }

    public static ThemeProvider createThemeProvider(PreferenceStore preferenceStore) {
        Intrinsics.checkNotNullParameter(preferenceStore, "$this$createThemeProvider");
        // Each call returns a new ThemeProvider around the given store.
        return new ThemeProvider(preferenceStore);
    }
}
