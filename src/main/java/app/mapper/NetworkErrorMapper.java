package app.mapper;

public final class NetworkErrorMapper<T, R> implements b1.b.t.d {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper<>();

    @Override
    public Object a(Object o) {
        // The catch also receives the rethrow from the check, so a non-matching error leaves
        // through sneakyThrow unchanged rather than being wrapped.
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
