/*
 * Logs every error and reports whether it is one of the network, HTTP, TLS or interruption kinds.
 * For those kinds it always posts a matching user message to the tests view model and returns
 * true. It has no cache flag, unlike ErrorMessageHandler, so every handled error shows a message.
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

public final class NetworkErrorHandler<T> implements io.reactivex.functions.Predicate {
    public final TestsViewModel viewModel;

    @Override
    public boolean test(Object o) {
        Throwable it = (Throwable) o;

        Timber.e(it);
        if ((it instanceof UnknownHostException)
                || (it instanceof SocketException)
                || (it instanceof SocketTimeoutException)
                || (it instanceof HttpException)
                || (it instanceof SSLException)
                || (it instanceof InterruptedException)
                || (it instanceof InterruptedIOException)
                ) {

            ResourceViewModel resourceViewModel = this.viewModel;

            Context context = this.viewModel.getApplication();

            String string;
            // SocketTimeoutException is an InterruptedIOException but is tested first, so it gets
            // the connectivity text. Only InterruptedException and other InterruptedIOExceptions
            // reach the generic short text.
            if ((it instanceof UnknownHostException) || (it instanceof SocketException)
                    || (it instanceof SocketTimeoutException)) {

                string = context.getString(R.string.title_error_connectivity);
            } else if ((it instanceof HttpException)
                    || (it instanceof SSLException)) {

                // HttpException and SSLException get the service text.
                string = context.getString(R.string.title_error_service);
            } else {
                string = context.getString(R.string.title_error_generic_short);
            }

            resourceViewModel.postError(new ResourceViewModel.ViewError(string));
            return true;
        }

        // Unlisted errors, such as an IllegalStateException, give false and post nothing.
        return false;
    }

    public NetworkErrorHandler(TestsViewModel testsViewModel) {
        this.viewModel = testsViewModel;
    }
}
