/*
 * Opens a modal dialog when its preference is tapped. The dialog is titled with the app name and
 * shows the about text, and AboutDialogConfigurator makes the links in that text tappable.
 */
package app.ui.settings;

import android.view.View;

import androidx.preference.Preference;

import dev.talladex.testsuite.ui.settings.SettingsFragment;
import dev.talladex.trafficcoderu.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

public final class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment fragment;

  public AboutPreferenceClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference it) {
    MaterialDialog dialog = new MaterialDialog(fragment.requireContext(), ModalDialog.INSTANCE);
    dialog.title(R.string.app_name_release, null);
    // The configurator keeps a reference to this listener so that its link handler can reach the
    // fragment and start activities from it.
    dialog.message(R.string.text_preferences_about_us, null, new AboutDialogConfigurator(AboutPreferenceClickListener.this));
    dialog.positiveButton(null, null, null);
    // hide the vertical scroll bar of the dialog title
    View title = dialog.getView().findViewById(R.id.md_text_title);
    title.setVerticalScrollBarEnabled(false);
    dialog.show();
    // Returning true tells the preference framework that the click was handled.
    return true;
  }
}
