/*
 * Looks up one dimension row by its binary tag and returns it as a Single of
 * kotlin.Result<Dimension>. The Room query runs through RxRoom on the DAO implementation. A found
 * entity is mapped to a domain object. onErrorReturn turns any error into the emitted value, so it
 * does not reach subscribers as an error signal.
 */
package app.sync;

import app.db.dao.DimensionDaoImpl;
import app.db.dao.DimensionByTagQuery;
import app.db.dao.DimensionDao;
import app.domain.Dimension;
import app.mapper.FailureMapper;
import app.mapper.DimensionToDomainMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DimensionRepository {
    public final DimensionDao dimensionDao;

    public DimensionRepository(DimensionDao dimensionDao) {
        Intrinsics.checkNotNullParameter(dimensionDao, "dimensionDao");
        this.dimensionDao = dimensionDao;
    }

    public io.reactivex.Single<kotlin.Result<Dimension>> findByTag(byte[] tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Assumes the injected DimensionDao is a DimensionDaoImpl; any other implementation throws
        // ClassCastException here.
        DimensionDaoImpl dao = (DimensionDaoImpl) this.dimensionDao;
        Objects.requireNonNull(dao);
        // The statement has one placeholder, so it is acquired for one argument, and the tag is
        // bound at index 1 as a blob.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM dimension WHERE tag = ?", 1);
        query.bindBlob(1, tag);
        // RxRoom.createSingle runs the DimensionByTagQuery callable only on subscription; no
        // database work happens in findByTag itself.
        io.reactivex.Single single = androidx.room.RxRoom.createSingle(new DimensionByTagQuery(dao, query));
        Intrinsics.checkNotNullParameter(single, "$this$mapDimensionEntityToDomainSingle");
        // Successful entities go through DimensionToDomainMapper, and errors go through FailureMapper.
        io.reactivex.Single result = single.map(DimensionToDomainMapper.INSTANCE).onErrorReturn(FailureMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "map { entity -> Result.s\u2026esult.failure(it)\n      }");
        return result;
    }
}
