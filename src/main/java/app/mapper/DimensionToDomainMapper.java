/*
 * RxJava function that turns a single DimensionEntity into a Dimension, decoding the name and tag
 * bytes with textFromBytes, and returns the result of Results.box. It holds no state, so the
 * single INSTANCE can be shared.
 */
package app.mapper;

import app.db.entity.DimensionEntity;
import app.domain.Dimension;

public final class DimensionToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final DimensionToDomainMapper INSTANCE = new DimensionToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        // Any input that is not a DimensionEntity throws ClassCastException. Name and tag both
        // pass through textFromBytes before the Dimension is built.
        DimensionEntity entity = (DimensionEntity) o;
        long id = entity.id;
        String name = y0.f.c.b0.l.AppHelpers.textFromBytes(entity.name);
        int columnCount = entity.columnCount;
        String tag = y0.f.c.b0.l.AppHelpers.textFromBytes(entity.tag);
        Dimension dimension = new Dimension(id, name, tag, columnCount, null, 16);
        return app.mapper.Results.box(dimension);
    }
}
