/*
 * Turns a result delivered to an Rx consumer into a Resource and publishes it to
 * ChapterViewModel's chapters. The Resource is SUCCESS with the value, or ERROR with a message and
 * null data. Kinds 0 and 1 share one branch, and any other kind throws NullPointerException.
 */
package unnamed;

import app.core.resource.Resource;
import app.core.resource.ResourceStatus;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;

public final class ChapterResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final Object viewModel;
    public final int kind;

    public ChapterResultConsumer(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object result) {
        Resource resource;
        switch (kind) {
            case 0:
            case 1:
                // The Failure check and the success value both use what unbox returns, not the raw
                // argument.
                Object value = app.mapper.Results.unbox(result);
                // A failed Result becomes an ERROR resource with no data; anything else becomes
                // SUCCESS carrying the value.
                if (!(value instanceof kotlin.Result.Failure)) {
                    resource = new Resource<>(ResourceStatus.SUCCESS, value, null, null);
                } else {
                    // Kept when exceptionOrNull returns null or the throwable has no message.
                    String message = "Unknown error";
                    // Example: a failure holding an exception whose message is "timeout" gives an
                    // ERROR resource with message "timeout".
                    Throwable error = app.mapper.Results.exceptionOrNull(value);
                    if (error != null && error.getMessage() != null) {
                        message = error.getMessage();
                    }
                    resource = new Resource<>(ResourceStatus.ERROR, null, null, message);
                }
                ((ChapterViewModel) viewModel).chapters.setValue(resource);
                return;

            default:
                throw null;
        }
    }
}
