package app.mapper;

public final class SuccessWrapper<T, R> implements b1.b.t.d {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper<>();

    @Override
    public Object a(Object o) {
        // There is no cast here, so an input of any type is wrapped as is.
        return new d1.h<>(o);
    }
}
