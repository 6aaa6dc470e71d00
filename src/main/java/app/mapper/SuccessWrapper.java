/*
 * RxJava function that hands any input, null included, straight to Results.box.
 */
package app.mapper;

public final class SuccessWrapper<T, R> implements io.reactivex.functions.Function {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper<>();

    @Override
    public Object apply(Object o) {
        return app.mapper.Results.box(o);
    }
}
