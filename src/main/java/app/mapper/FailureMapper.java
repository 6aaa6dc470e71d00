package app.mapper;

public final class FailureMapper<T, R> implements b1.b.t.d {
    public static final FailureMapper INSTANCE = new FailureMapper<>();

    @Override
    public Object a(Object o) {
        // Any input that is not a Throwable throws ClassCastException before anything is wrapped.
        Throwable error = (Throwable) o;
        Object failure = b1.b.w.a.q(error);
        return new d1.h<>(failure);
    }
}
