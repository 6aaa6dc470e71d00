package app.sync;

import app.db.dao.DimensionDao;
import app.db.dao.DimensionFetchQuery;
import app.db.dao.QueryMarker;
import app.domain.Dimension;
import app.mapper.FailureMapper;
import app.mapper.TestToDomainMapper;

import d1.r.c.j;

import java.util.Objects;

public final class DimensionRepository {
    public final QueryMarker dimensionDao;

    public DimensionRepository(QueryMarker queryMarker) {
        j.f(queryMarker, "dimensionDao");
        this.dimensionDao = queryMarker;
    }

    /**
     * Looks up one dimension by its byte tag. The tag is the only bound argument, at index 1.
     */
    public b1.b.m<d1.h<Dimension>> findByTag(byte[] tag) {
        j.f(tag, "tag");
        // Assumes the injected QueryMarker is a DimensionDao; any other implementation throws
        // ClassCastException here.
        DimensionDao dao = (DimensionDao) this.dimensionDao;
        Objects.requireNonNull(dao);
        x0.w.v query = x0.w.v.B("SELECT * FROM dimension WHERE tag = ?", 1);
        query.D(1, tag);
        b1.b.m single = x0.w.x.a(new DimensionFetchQuery(dao, query));
        j.f(single, "$this$mapDimensionEntityToDomainSingle");
        // Successful entities go through TestToDomainMapper, and errors go through FailureMapper.
        b1.b.m result = single.d(TestToDomainMapper.INSTANCE).f(FailureMapper.INSTANCE);
        j.e(result, "map { entity -> Result.s\u2026esult.failure(it)\n      }");
        return result;
    }
}
