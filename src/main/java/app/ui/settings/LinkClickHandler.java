package app.ui.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a link from the about dialog with ACTION_VIEW, started from the settings fragment.
 */
public final class LinkClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
  public final AboutDialogConfigurator configurator;

  public LinkClickHandler(AboutDialogConfigurator configurator) {
    super(1);
    this.configurator = configurator;
  }

  @Override
  public Unit invoke(String link) {
    // start intent with the provided link
    Fragment fragment = this.configurator.listener.fragment;
      // Failures are passed to Timber.e instead of propagating, so a tap never crashes the dialog.
      // Examples are no app to handle the link, or a detached fragment.
      try {
          fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
      } catch (Throwable fail) {
          timber.log.Timber.e(fail);
      }
    // return unit
      return Unit.INSTANCE;
  }
}
