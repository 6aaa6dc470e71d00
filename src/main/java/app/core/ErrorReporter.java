package app.core;

import d1.r.c.j;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Objects;

import javax.net.ssl.SSLException;

import y0.f.c.r.f.h.v;
import y0.f.c.r.f.h.x;

/**
 * Shared through INSTANCE. Network, interruption, SSL and y0.g.a.a.a.e failures are logged as
 * non-fatal and swallowed. Everything else goes to the current thread's uncaught exception
 * handler.
 */
public final class ErrorReporter<T> implements b1.b.t.c {

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public void d(Object o) {
        // o must be a Throwable; anything else fails this cast with ClassCastException.
        Throwable th = (Throwable) o;
        Throwable unwrap;
        if ((th instanceof b1.b.s.i)) {
            // Peels at most two layers: the wrapper's cause, then that cause's own cause if it is
            // a RuntimeException that has one. For example, wrapper → RuntimeException →
            // SocketException is classified as SocketException.
            unwrap = th.getCause();
            if ((unwrap instanceof RuntimeException) && (unwrap.getCause() != null)) {
                unwrap = unwrap.getCause();
            }
        } else {
            unwrap = th;
        }
        l1.a.b.b(unwrap);

        boolean equalsUnknownHost = unwrap instanceof UnknownHostException;

        boolean instanceOfSocketException = unwrap instanceof SocketException;

        boolean instanceOfSocketTimeoutException = unwrap instanceof SocketTimeoutException;

        boolean instanceOfInterruptedException = unwrap instanceof InterruptedException;

        boolean instanceOfInterruptedIOException = unwrap instanceof InterruptedIOException;

        boolean instanceOfTestServerException = unwrap instanceof y0.g.a.a.a.e;

        boolean instanceOfSSLException = unwrap instanceof SSLException;

        // Only the unwrapped throwable is classified. A wrapper with no cause leaves null here,
        // which matches none of these types and goes to the handler below.
        if (equalsUnknownHost || instanceOfSocketException || instanceOfSocketTimeoutException || instanceOfInterruptedException || instanceOfInterruptedIOException || instanceOfTestServerException || instanceOfSSLException) {
            l1.a.b.a("Exception was ignored");
            y0.f.c.h firebaseCrash = y0.f.c.h.b();
            firebaseCrash.a();
            y0.f.c.r.e crashlytics = (y0.f.c.r.e) firebaseCrash.d.a(y0.f.c.r.e.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");

            if (unwrap == null) {
                y0.f.c.r.f.b.a.f("Crashlytics is ignoring a request to log a null exception.");
                return;
            }

            x controller = crashlytics.a.f;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(controller);
            // The time and thread are captured now, on the reporting thread, before the record is
            // queued on backgroundWorker.
            Date date = new Date();
            y0.f.c.r.f.h.k backgroundWorker = controller.d_2;

            v logTask = new v(controller, date, unwrap, thread);
            backgroundWorker.b(new y0.f.c.r.f.h.h(backgroundWorker, logTask));
            return;
        }

        Thread thread = Thread.currentThread();
        j.e(thread, "Thread.currentThread()");
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        if (uncaughtExceptionHandler != null) {
            Thread currentThread = Thread.currentThread();
            // The handler receives the original th, not the unwrapped one. With no handler set,
            // the throwable goes no further than the log call above.
            uncaughtExceptionHandler.uncaughtException(currentThread, th);
        }
    }
}
