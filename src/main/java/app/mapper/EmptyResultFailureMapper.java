/*
 * RxJava function for the error path. Given a Throwable, it turns a Room EmptyResultSetException
 * into a Kotlin Result failure boxed by Results.box, and rethrows any other error as it is.
 */
package app.mapper;

public final class EmptyResultFailureMapper<T, R> implements io.reactivex.functions.Function {
    public static final EmptyResultFailureMapper INSTANCE = new EmptyResultFailureMapper<>();

    @Override
    public Object apply(Object o) {
        // Throwing inside the try routes every non-matching error to the catch, which rethrows it
        // unchecked and unwrapped.
        try {
            // An input that is not a Throwable throws ClassCastException here, and the catch
            // rethrows that exception too.
            Throwable error = (Throwable) o;
            // Only empty-result errors become a failure value; anything else is rethrown
            if (!(error instanceof androidx.room.EmptyResultSetException)) {
                throw error;
            }
            // createFailure keeps the same exception object inside the failure value.
            Object failure = kotlin.ResultKt.createFailure(error);
            return app.mapper.Results.box(failure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
