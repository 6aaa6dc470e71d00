/*
 * A stateless RxJava Function shared as one INSTANCE: it casts each element to Long and builds a
 * DimensionConfig from it.
 */
package app.checkpoint;

import app.config.DimensionConfig;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps each Long in a DimensionConfig; a null value is rejected.
 */
public final class DimensionConfigMapper<T, R> implements Function {
    public static final DimensionConfigMapper INSTANCE = new DimensionConfigMapper();

    @Override
    public final DimensionConfig apply(Object obj) {
        // A null element passes this cast and is stopped by the check below; a non-Long element
        // fails here with ClassCastException.
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(l, "it");
        return new DimensionConfig(l);
    }
}
