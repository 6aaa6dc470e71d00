package app.sync;

import d1.r.c.j;

import java.util.List;

public final class ListToPair<T, R> implements b1.b.t.d {
    public static final ListToPair INSTANCE = new ListToPair<>();

    @Override
    public Object a(Object o) {
        // Wraps the list unchanged in d1.h.
        List list = (List) o;
        j.f(list, "it");
        return new d1.h<>(list);
    }
}
