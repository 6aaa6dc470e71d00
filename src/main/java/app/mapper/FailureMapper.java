/*
 * RxJava function that casts its input to Throwable, turns it into a Kotlin Result failure with
 * createFailure, and passes that to Results.box.
 */
package app.mapper;

public final class FailureMapper<T, R> implements io.reactivex.functions.Function {
    public static final FailureMapper INSTANCE = new FailureMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Object failure = kotlin.ResultKt.createFailure(error);
        return app.mapper.Results.box(failure);
    }
}
