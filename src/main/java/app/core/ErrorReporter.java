/*
 * Handles throwables handed to an RxJava Consumer. It unwraps an UndeliverableException by up to
 * two levels and logs the result with Timber. It then either records that result to Crashlytics
 * and returns, or passes the original throwable to the current thread's uncaught exception
 * handler.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Objects;

import javax.net.ssl.SSLException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.exceptions.UndeliverableException;

import timber.log.Timber;

/**
 * Shared through INSTANCE. Network, interruption, SSL and HTTP failures are logged as
 * non-fatal and swallowed. Everything else goes to the current thread's uncaught exception
 * handler.
 */
public final class ErrorReporter<T> implements io.reactivex.functions.Consumer {

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public void accept(Object o) {
        // The argument must be a Throwable; anything else fails here with ClassCastException.
        Throwable th = (Throwable) o;
        Throwable unwrap;
        if ((th instanceof UndeliverableException)) {
            unwrap = th.getCause();
            // Example: an UndeliverableException wrapping a RuntimeException that wraps a
            // SocketException unwraps to the SocketException, which is then ignored. A
            // RuntimeException with no cause stays as the unwrapped value.
            if ((unwrap instanceof RuntimeException) && (unwrap.getCause() != null)) {
                unwrap = unwrap.getCause();
            }
        } else {
            unwrap = th;
        }
        Timber.e(unwrap);

        boolean instanceOfUnknownHostException = unwrap instanceof UnknownHostException;

        boolean instanceOfSocketException = unwrap instanceof SocketException;

        boolean instanceOfSocketTimeoutException = unwrap instanceof SocketTimeoutException;

        boolean instanceOfInterruptedException = unwrap instanceof InterruptedException;

        boolean instanceOfInterruptedIOException = unwrap instanceof InterruptedIOException;

        boolean instanceOfHttpException = unwrap instanceof retrofit2.HttpException;

        boolean instanceOfSSLException = unwrap instanceof SSLException;

        if (instanceOfUnknownHostException || instanceOfSocketException || instanceOfSocketTimeoutException || instanceOfInterruptedException || instanceOfInterruptedIOException || instanceOfHttpException || instanceOfSSLException) {
            Timber.d("Exception was ignored");
            FirebaseCrashlytics.getInstance().recordException(unwrap);
            return;
        }

        Thread thread = Thread.currentThread();
        Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        // With no handler, the throwable ends at the Timber log above.
        if (uncaughtExceptionHandler != null) {
            Thread currentThread = Thread.currentThread();
            // The handler receives th, not unwrap, so an UndeliverableException reaches it still
            // wrapped.
            uncaughtExceptionHandler.uncaughtException(currentThread, th);
        }
    }
}
