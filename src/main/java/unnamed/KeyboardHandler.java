/*
 * A one-argument function that ignores its argument. Kind 0 posts an ActionRunnable, built with a
 * dialog's view, onto that view's message queue. Kind 1 calls the wrapped target's a(). Both
 * return d1.m.a, and any other kind throws.
 */
package unnamed;

import android.view.View;

public final class KeyboardHandler extends d1.r.c.k implements d1.r.b.l {
  public final int kind;
  public final Object target;

  public KeyboardHandler(
      final int kind,
      final Object target
  ) {
    super(1);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object e(final Object p1) {
    d1.m unit;
    switch (this.kind) {
      case 0: {
        final y0.a.a.d dialog = (y0.a.a.d) this.target;
        // Shows the keyboard for the dialog's input view once it is posted
        final View view = y0.a.a.f.A(dialog);
        view.post(new ActionRunnable(0, view, dialog));
        unit = d1.m.a;
        break;
      }
      case 1: {
        ((d1.r.b.a) this.target).a();
        unit = d1.m.a;
        break;
      }
      default: {
        throw null;
      }
    }
    return unit;
  }
}
