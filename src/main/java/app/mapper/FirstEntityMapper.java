package app.mapper;

import java.util.List;

public final class FirstEntityMapper<T, R> implements io.reactivex.functions.Function {
    public static final FirstEntityMapper INSTANCE = new FirstEntityMapper<>();

    @Override
    public Object apply(Object o) {
        // Input must be a List, and whatever firstOrNull returns for it becomes the wrapped result.
        List entities = (List) o;
        Object first = kotlin.collections.CollectionsKt.firstOrNull(entities);
        return app.mapper.Results.box(first);
    }
}
