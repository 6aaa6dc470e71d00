package app.mapper;

import java.util.List;

public final class FirstEntityMapper<T, R> implements b1.b.t.d {
    public static final FirstEntityMapper INSTANCE = new FirstEntityMapper<>();

    @Override
    public Object a(Object o) {
        // Input must be a List, and whatever i returns for it becomes the wrapped result.
        List entities = (List) o;
        Object first = d1.n.g.i(entities);
        return new d1.h<>(first);
    }
}
