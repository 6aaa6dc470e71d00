package app.mapper;

public final class HttpErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final HttpErrorMapper INSTANCE = new HttpErrorMapper<>();

    @Override
    public Object apply(Object o) {
        // Throwing inside the try routes every non-matching error to the catch, which rethrows it
        // unchecked and unwrapped.
        try {
            Throwable error = (Throwable) o;
            // Only empty-result errors become a failure value; anything else is rethrown
            if (!(error instanceof androidx.room.EmptyResultSetException)) {
                throw error;
            }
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
