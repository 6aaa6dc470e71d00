/*
 * Decides whether a thrown error is one of the network, HTTP, TLS or interruption kinds, and logs
 * every error first. For those kinds it posts a user message to the tests view model unless the
 * data came from cache. The cache flag only controls the message. It never changes the returned
 * result.
 */
package app.checkpoint;

import android.content.Context;

import app.core.resource.ResourceViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;
import dev.talladex.trafficcoderu.R;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import retrofit2.HttpException;
import timber.log.Timber;

public final class ErrorMessageHandler<T> implements io.reactivex.functions.Predicate {
    public final TestsViewModel viewModel;
    public final boolean $isFromCache;

    @Override
    public boolean test(Object o) {
        Throwable it = (Throwable) o;

        Timber.e(it);
        // Any other throwable returns false at once and posts no message.
        if (!(it instanceof UnknownHostException)
                && !(it instanceof SocketException)
                && !(it instanceof SocketTimeoutException)
                && !(it instanceof HttpException)
                && !(it instanceof SSLException)
                && !(it instanceof InterruptedException)
                && !(it instanceof InterruptedIOException)) {
            return false;
        }

        // For a cache load the error still counts as handled and returns true, but nothing is
        // shown.
        if (!$isFromCache) {
            ResourceViewModel resourceViewModel = this.viewModel;

            Context context = this.viewModel.getApplication();
            String string;
            // SocketTimeoutException extends InterruptedIOException but is matched here first, so
            // it gets the connectivity text. InterruptedException and other
            // InterruptedIOExceptions fall through to the generic short text.
            if ((it instanceof UnknownHostException)
                || (it instanceof SocketException)
                || (it instanceof SocketTimeoutException)) {

                string = context.getString(R.string.title_error_connectivity);
            } else if ((it instanceof HttpException)
                    || (it instanceof SSLException)) {
                string = context.getString(R.string.title_error_service);
            } else {
                string = context.getString(R.string.title_error_generic_short);
            }

            resourceViewModel.postError(new ResourceViewModel.ViewError(string));
        }

        return true;
    }

    public ErrorMessageHandler(TestsViewModel testsViewModel, boolean z) {
        this.viewModel = testsViewModel;
        this.$isFromCache = z;
    }
}
