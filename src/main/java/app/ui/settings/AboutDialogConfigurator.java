package app.ui.settings;

import android.text.method.LinkMovementMethod;

import com.afollestad.materialdialogs.internal.message.LinkTransformationMethod;
import com.afollestad.materialdialogs.message.DialogMessageSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Makes links in the dialog message tappable, and routes each tap through LinkClickHandler.
 */
public final class AboutDialogConfigurator extends Lambda<Unit> implements Function1<DialogMessageSettings, Unit> {
  public final AboutPreferenceClickListener listener;

  public AboutDialogConfigurator(AboutPreferenceClickListener listener) {
    super(1);
    this.listener = listener;
  }

  @Override
  public Unit invoke(DialogMessageSettings settings) {
    settings.html(null);
    // create the custom link click handler

    LinkClickHandler linkClickHandler = new LinkClickHandler(AboutDialogConfigurator.this);
    // set transformation method
    settings.getMessageTextView().setTransformationMethod(new LinkTransformationMethod(linkClickHandler));
    // set movement method
    settings.getMessageTextView().setMovementMethod(LinkMovementMethod.getInstance());
    // return unit
      return Unit.INSTANCE;
  }
}
