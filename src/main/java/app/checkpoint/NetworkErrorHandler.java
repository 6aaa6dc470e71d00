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
 * Returns true and posts a message for the network and service errors listed. Unlike
 * ErrorMessageHandler, it never skips the message.
 */
public final class NetworkErrorHandler<T> implements b1.b.t.e {
    public final TestsViewModel viewModel;

    @Override
    public boolean d(Object o) {
        Throwable it = (Throwable) o;

        l1.a.b.b(it);
        if ((it instanceof UnknownHostException)
                || (it instanceof SocketException)
                || (it instanceof SocketTimeoutException)
                || (it instanceof y0.g.a.a.a.e)
                || (it instanceof SSLException)
                || (it instanceof InterruptedException)
                || (it instanceof InterruptedIOException)
                ) {

            ResourceViewModel resourceViewModel = this.viewModel;

            Context context = this.viewModel.application;

            String string;
            // SocketTimeoutException extends InterruptedIOException. It must be matched here so it
            // gets the connectivity text and not the generic one.
            if ((it instanceof UnknownHostException) || (it instanceof SocketException)
                    || (it instanceof SocketTimeoutException)) {

                string = context.getString(R.string.title_error_connectivity);
            } else if ((it instanceof y0.g.a.a.a.e)
                    || (it instanceof SSLException)) {

                // SSLException and the y0.g.a.a.a.e type get the service text.
                string = context.getString(R.string.title_error_service);
            } else {
                string = context.getString(R.string.title_error_generic_short);
            }

            resourceViewModel.postError(new ResourceViewModel.ViewError(string));
            return true;
        }

        // Other errors are not handled here and post nothing.
        return false;
    }

    public NetworkErrorHandler(TestsViewModel testsViewModel) {
        this.viewModel = testsViewModel;
    }
}
