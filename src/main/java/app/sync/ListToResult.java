/*
 * Stateless Rx function, shared as INSTANCE and used by TestEntityMapper, that hands each
 * collected list to Results.box for the Single to emit.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListToResult<T, R> implements io.reactivex.functions.Function {
    public static final ListToResult INSTANCE = new ListToResult<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        return app.mapper.Results.box(list);
    }
}
