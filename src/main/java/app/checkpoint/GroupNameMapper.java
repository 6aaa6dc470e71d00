package app.checkpoint;

import app.domain.Group;

/**
 * Returns the name of the Group carried by the incoming result.
 */
public final class GroupNameMapper<T, R> implements b1.b.t.d {
    public static final GroupNameMapper INSTANCE = new GroupNameMapper<>();

    @Override
    public Object a(Object o) {
        Object object = ((d1.h) o).e;
        b1.b.w.a.Y(object);
        return ((Group) object).name;
    }
}
