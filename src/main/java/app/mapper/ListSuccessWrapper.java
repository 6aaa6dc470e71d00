package app.mapper;

import java.util.List;

public final class ListSuccessWrapper<T, R> implements b1.b.t.d {
    public static final ListSuccessWrapper INSTANCE = new ListSuccessWrapper<>();

    @Override
    public Object a(Object o) {
        // Only the cast to List is checked, and element types are not inspected.
        List entities = (List) o;
        return new d1.h<>(entities);
    }
}
