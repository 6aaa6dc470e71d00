package app.mapper;

import app.db.entity.GroupEntity;
import app.domain.Group;

public final class TestDetailToDomainMapper<T, R> implements b1.b.t.d {
    public static final TestDetailToDomainMapper INSTANCE = new TestDetailToDomainMapper<>();

    @Override
    public Object a(Object o) {
        // The last two Group arguments are always null here. Only the title passes through O.
        GroupEntity entity = (GroupEntity) o;
        Group group = new Group(entity.id, y0.f.c.b0.l.n.O(entity.title), entity.position, entity.itemCount,
                entity.revision, null, null);
        return new d1.h<>(group);
    }
}
