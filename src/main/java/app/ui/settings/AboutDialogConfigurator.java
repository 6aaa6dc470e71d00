package app.ui.settings;

import android.text.method.LinkMovementMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Makes links in settings.d tappable, and routes each tap through LinkClickHandler.
 */
public final class AboutDialogConfigurator extends Lambda implements Function1<y0.a.a.k.a, Unit> {
  public final AboutPreferenceClickListener listener;

  public AboutDialogConfigurator(AboutPreferenceClickListener listener) {
    super(1);
    this.listener = listener;
  }

  @Override
  public Unit invoke(y0.a.a.k.a settings) {
    settings.a = true;
    // create the custom link click handler

    LinkClickHandler linkClickHandler = new LinkClickHandler(AboutDialogConfigurator.this);
    // set transformation method
    settings.d.setTransformationMethod(new y0.a.a.j.c.b(linkClickHandler));
    // set movement method
    settings.d.setMovementMethod(LinkMovementMethod.getInstance());
    // return unit
      return Unit.INSTANCE;
  }
}
