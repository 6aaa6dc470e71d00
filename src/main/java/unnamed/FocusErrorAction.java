/*
 * Runs one of three no-argument actions chosen by kind, with owner and argument cast to the types
 * that kind expects. Kinds 0 and 1 map a Throwable to a localized message by exception class and
 * post it as a ViewError on the owner's view model; kind 0 skips this when its handler's
 * showMessage flag is set. Kind 2 attaches a global focus-change listener to an Activity's root
 * view. It builds that listener from the owner's input-method manager and its reflected field and
 * method handles. Every branch returns the same d1.m.a value.
 */
package unnamed;

import app.checkpoint.ErrorMessageHandler;
import app.checkpoint.NetworkErrorHandler;
import app.core.resource.ResourceViewModel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import dev.talladex.trafficcoderu.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class FocusErrorAction extends d1.r.c.k implements d1.r.b.a {
  public final int kind;
  public final Object owner;
  public final Object argument;

  public FocusErrorAction(
      final int kind,
      final Object owner,
      final Object argument
  ) {
    super(0);
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final Object a() {
    d1.m unit;
    switch (this.kind) {
      case 0: {
        final ErrorMessageHandler errorMessageHandler = (ErrorMessageHandler) this.owner;
        // When showMessage is true, nothing is posted and the branch still returns normally.
        if (!errorMessageHandler.showMessage) {
          final ErrorMessageHandler messageHandler = ((ErrorMessageHandler) this.owner);
          final ResourceViewModel viewModel = messageHandler.viewModel;
          final Throwable throwable = (Throwable) this.argument;
          final Context application = ((ResourceViewModel) messageHandler.viewModel).getApplication();
          String string;
          // Network-level failures are checked first. UnknownHostException, SocketException and
          // SocketTimeoutException, which is not a SocketException subclass, all pick the
          // connectivity text; for example, a failed host lookup shows the connectivity text, not
          // the service text.
          if (!(throwable instanceof UnknownHostException) && !(throwable instanceof SocketException) && !(throwable instanceof SocketTimeoutException)) {
            // The y0.g.a.a.a.e type and SSLException both pick the service text; anything else
            // falls through to the short generic text.
            if (!(throwable instanceof y0.g.a.a.a.e) && !(throwable instanceof SSLException)) {
              string = application.getString(R.string.title_error_generic_short);
            }
            else {
              string = application.getString(R.string.title_error_service);
            }
          }
          else {
            string = application.getString(R.string.title_error_connectivity);
          }
          viewModel.postError(new ResourceViewModel.ViewError(string));
        }
        unit = d1.m.a;
        break;
      }
      case 1: {
        // Kind 1 applies the same classification as kind 0 but has no showMessage check, so it
        // always posts.
        final ResourceViewModel viewModel2 = (ResourceViewModel) ((NetworkErrorHandler) this.owner).viewModel;
        final Throwable throwable2 = (Throwable) this.argument;
        final Context application2 = ((ResourceViewModel) ((NetworkErrorHandler) this.owner).viewModel).getApplication();
        String string2;
        if (!(throwable2 instanceof UnknownHostException) && !(throwable2 instanceof SocketException) && !(throwable2 instanceof SocketTimeoutException)) {
          if (!(throwable2 instanceof y0.g.a.a.a.e) && !(throwable2 instanceof SSLException)) {
            string2 = application2.getString(R.string.title_error_generic_short);
          }
          else {
            string2 = application2.getString(R.string.title_error_service);
          }
        }
        else {
          string2 = application2.getString(R.string.title_error_connectivity);
        }
        viewModel2.postError(new ResourceViewModel.ViewError(string2));
        unit = d1.m.a;
        break;
      }
      case 2: {
        // Registers a focus listener on the activity's root view
        f1.t focusFix = (f1.t) this.owner;
        final InputMethodManager inputMethodManager = focusFix.f_2;
        final Field firstField = focusFix.g_2;
        final Field secondField = focusFix.h;
        final Method method = focusFix.i;
        final f1.j0.h focusListener = new f1.j0.h(inputMethodManager, firstField, secondField, method);
        final Window window = ((Activity) this.argument).getWindow();
        final View decorView = window.getDecorView();
        // Registering on the root view's ViewTreeObserver lets the listener see focus moves
        // anywhere in this window. A new listener object is built on each run, so running this
        // action twice registers two listeners.
        final View rootView = decorView.getRootView();
        rootView.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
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
