/*
 * A stateless RxJava function, shared as INSTANCE, that turns an emitted List into a successful
 * kotlin.Result.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupListToResult<T, R> implements io.reactivex.functions.Function {
    public static final GroupListToResult INSTANCE = new GroupListToResult<>();

    @Override
    public Object apply(Object o) {
        // Wraps the list unchanged in kotlin.Result.
        List list = (List) o;
        // A null emission throws here instead of becoming a Result.
        Intrinsics.checkNotNullParameter(list, "it");
        return app.mapper.Results.box(list);
    }
}
