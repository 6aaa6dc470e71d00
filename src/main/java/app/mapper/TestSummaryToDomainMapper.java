package app.mapper;

import app.db.entity.TestWithStats;
import app.domain.Test;

public final class TestSummaryToDomainMapper<T, R> implements b1.b.t.d {
    public static final TestSummaryToDomainMapper INSTANCE = new TestSummaryToDomainMapper<>();

    @Override
    public Object a(Object o) {
        TestWithStats entity = (TestWithStats) o;
        // Going through the default-argument bridge leaves every optional statistic on the
        // resulting Test null.
        Test test = TestDomainMapper.toDomain$default(TestDomainMapper.INSTANCE, entity, null, null, null, null, null, 31);
        return new d1.h<>(test);
    }
}
