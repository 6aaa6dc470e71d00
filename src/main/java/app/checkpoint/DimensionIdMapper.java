/*
 * An RxJava Function that unboxes a Kotlin Result, rethrows its failure so the stream errors, and
 * otherwise casts the value to Dimension.
 */
package app.checkpoint;

import app.domain.Dimension;

/**
 * Returns the dimensionId of the Dimension carried by the incoming result.
 */
public final class DimensionIdMapper<T, R> implements io.reactivex.functions.Function {
    public static final DimensionIdMapper INSTANCE = new DimensionIdMapper<>();

    @Override
    public Object apply(Object o) {
        Object object = app.mapper.Results.unbox(o);
        // A failed Result throws here, so the cast below only ever sees a success value.
        kotlin.ResultKt.throwOnFailure(object);
        return ((Dimension) object).id;
    }
}
