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

/**
 * Returns true for the network and service errors listed and false for all others. It posts a
 * message only when the data is not from cache.
 */
public final class ErrorMessageHandler<T> implements b1.b.t.e {
    public final TestsViewModel viewModel;
    public final boolean $isFromCache;

    @Override
    public boolean d(Object o) {
        Throwable it = (Throwable) o;

        l1.a.b.b(it);
        // Every other error returns false here, and nothing is posted.
        if (!(it instanceof UnknownHostException)
                && !(it instanceof SocketException)
                && !(it instanceof SocketTimeoutException)
                && !(it instanceof y0.g.a.a.a.e)
                && !(it instanceof SSLException)
                && !(it instanceof InterruptedException)
                && !(it instanceof InterruptedIOException)) {
            return false;
        }

        // Cached data is still shown, so the error is absorbed with no message.
        if (!$isFromCache) {
            ResourceViewModel resourceViewModel = this.viewModel;

            Context context = this.viewModel.application;
            String string;
            // SocketTimeoutException extends InterruptedIOException. It must be matched here,
            // before the generic fallback, to get the connectivity text.
            if ((it instanceof UnknownHostException)
                || (it instanceof SocketException)
                || (it instanceof SocketTimeoutException)) {

                string = context.getString(R.string.title_error_connectivity);
            } else if ((it instanceof y0.g.a.a.a.e)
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
