/*
 * Handles a Throwable from an Rx stream by turning only Room's EmptyResultSetException into a
 * boxed Kotlin Result failure. Every other error, checked or unchecked, is rethrown unchanged. Its
 * body is identical to that of EmptyResultFailureMapper.
 */
package app.mapper;

public final class GroupNotFoundMapper<T, R> implements io.reactivex.functions.Function {
    public static final GroupNotFoundMapper INSTANCE = new GroupNotFoundMapper<>();

    @Override
    public Object apply(Object o) {
        // The catch also receives the rethrow from the check, so a non-matching error leaves
        // through sneakyThrow unchanged rather than being wrapped.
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
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged, and
        // the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
