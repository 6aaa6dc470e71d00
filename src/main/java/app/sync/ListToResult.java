package app.sync;

import d1.r.c.j;

import java.util.List;

public final class ListToResult<T, R> implements b1.b.t.d {
    public static final ListToResult INSTANCE = new ListToResult<>();

    @Override
    public Object a(Object o) {
        List list = (List) o;
        j.f(list, "it");
        return new d1.h<>(list);
    }
}
