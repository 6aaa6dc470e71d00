package app.mapper;

import app.db.entity.TagEntity;
import app.domain.Dimension;

public final class TestToDomainMapper<T, R> implements b1.b.t.d {
    public static final TestToDomainMapper INSTANCE = new TestToDomainMapper<>();

    @Override
    public Object a(Object o) {
        // Any input that is not a TagEntity throws ClassCastException. Title and description both
        // pass through O before the Dimension is built.
        TagEntity entity = (TagEntity) o;
        long id = entity.id;
        String title = y0.f.c.b0.l.n.O(entity.title);
        int position = entity.position;
        String description = y0.f.c.b0.l.n.O(entity.description);
        Dimension dimension = new Dimension(id, title, description, position, null, 16);
        return new d1.h<>(dimension);
    }
}
