package app.ui.settings;

import android.view.View;

import androidx.preference.Preference;

import dev.talladex.testsuite.ui.settings.SettingsFragment;
import dev.talladex.trafficcoderu.R;

import y0.a.a.d;

/**
 * Builds and shows the about dialog when the preference is clicked.
 */
public final class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment fragment;

  public AboutPreferenceClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference it) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    d dialog = new d(fragment.requireContext(), null, 2);
    d.e(dialog, R.string.app_name_release, null, 2);
    d.a(dialog, R.string.text_preferences_about_us, null, new AboutDialogConfigurator(AboutPreferenceClickListener.this), 2);
    d.c(dialog, null, null, null, 7);
    // hide the vertical scroll bar of the dialog title
    View title = dialog.k.findViewById(R.id.md_text_title);
    // The title's vertical scroll bar is disabled before show(), so it never appears.
    title.setVerticalScrollBarEnabled(false);
    dialog.show();
    // Returning true marks the click as handled.
    return true;
  }
}
