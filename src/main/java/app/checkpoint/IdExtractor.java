/*
 * Unwraps a boxed Result that holds a group id: it rethrows a failure as its exception and returns
 * a success as a Long; all callers share the one INSTANCE.
 */
package app.checkpoint;

final public class IdExtractor<T, R> implements io.reactivex.functions.Function {
    final public static IdExtractor INSTANCE;

    static {
        INSTANCE = new IdExtractor<>();
    }

    @Override
    public Object apply(Object o) {
        Object value = app.mapper.Results.unbox(o);
        kotlin.ResultKt.throwOnFailure(value);
        return (Long) value;
    }
}
