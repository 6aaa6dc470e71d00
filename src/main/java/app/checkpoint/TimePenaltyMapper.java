/*
 * A stateless RxJava Function kept as one static INSTANCE; apply discards p0 and builds a new
 * TimePenalty on each call.
 */
package app.checkpoint;

import app.test.model.mode.TimePenalty;

/**
 * Ignores its input and always yields a TimePenalty of 300000.
 */
final public class TimePenaltyMapper<T, R> implements io.reactivex.functions.Function {
    final public static TimePenaltyMapper INSTANCE;

    static {
        INSTANCE = new TimePenaltyMapper<>();
    }

    @Override
    public Object apply(Object p0) {
        return new TimePenalty(300000L);
    }
}
