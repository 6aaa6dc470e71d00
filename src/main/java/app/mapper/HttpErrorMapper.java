package app.mapper;

public final class HttpErrorMapper<T, R> implements b1.b.t.d {
    public static final HttpErrorMapper INSTANCE = new HttpErrorMapper<>();

    @Override
    public Object a(Object o) {
        // Throwing inside the try routes every non-matching error to the catch, which rethrows it
        // unchecked and unwrapped.
        try {
            Throwable error = (Throwable) o;
            // Only empty-result errors become a failure value; anything else is rethrown
            if (!(error instanceof x0.w.e)) {
                throw error;
            }
            Object failure = b1.b.w.a.q(error);
            return new d1.h<>(failure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
