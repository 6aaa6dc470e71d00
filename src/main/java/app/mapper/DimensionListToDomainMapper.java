/*
 * RxJava function that converts a list of DimensionEntity rows into Dimension domain objects,
 * decoding name and tag through textFromBytes. It returns the new list passed through Results.box.
 * It keeps no state, so the single INSTANCE is shared.
 */
package app.mapper;

import app.db.entity.DimensionEntity;
import app.domain.Dimension;

import java.util.ArrayList;
import java.util.List;

public final class DimensionListToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final DimensionListToDomainMapper INSTANCE = new DimensionListToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        // Input must be a List of DimensionEntity, and an element of another type throws
        // ClassCastException during the loop. An empty list yields an empty wrapped list.
        Iterable entities = (List) o;
        // collectionSizeOrDefault returns the size of a Collection and 10 only for other
        // Iterables. A List always has a size, so the capacity equals the entity count.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entities, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (DimensionEntity entity : (Iterable<DimensionEntity>) entities) {
            long id = entity.id;
            String name = y0.f.c.b0.l.AppHelpers.textFromBytes(entity.name);
            int columnCount = entity.columnCount;
            String tag = y0.f.c.b0.l.AppHelpers.textFromBytes(entity.tag);
            list.add(new Dimension(id, name, tag, columnCount, null, 16));
        }
        return app.mapper.Results.box(list);
    }
}
