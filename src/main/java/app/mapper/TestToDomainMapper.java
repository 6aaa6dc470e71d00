package app.mapper;

import app.db.entity.DimensionEntity;
import app.domain.Dimension;

public final class TestToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final TestToDomainMapper INSTANCE = new TestToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        // Any input that is not a DimensionEntity throws ClassCastException. Title and description both
        // pass through O before the Dimension is built.
        DimensionEntity entity = (DimensionEntity) o;
        long id = entity.id;
        String title = y0.f.c.b0.l.n.O(entity.name);
        int position = entity.columnCount;
        String description = y0.f.c.b0.l.n.O(entity.tag);
        Dimension dimension = new Dimension(id, title, description, position, null, 16);
        return app.mapper.Results.box(dimension);
    }
}
