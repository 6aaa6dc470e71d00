package app.sync;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListToPair<T, R> implements io.reactivex.functions.Function {
    public static final ListToPair INSTANCE = new ListToPair<>();

    @Override
    public Object apply(Object o) {
        // Wraps the list unchanged in d1.h.
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        return app.mapper.Results.box(list);
    }
}
