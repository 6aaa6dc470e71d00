/*
 * RxJava function that casts its input to TestWithStats and converts it through the default
 * bridge, so every progress value is null, then returns the Test through Results.box.
 */
package app.mapper;

import app.db.entity.TestWithStats;
import app.domain.Test;

public final class TestSummaryToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final TestSummaryToDomainMapper INSTANCE = new TestSummaryToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        TestWithStats entity = (TestWithStats) o;
        Test test = TestDomainMapper.toDomain$default(TestDomainMapper.INSTANCE, entity, null, null, null, null, null, 31);
        return app.mapper.Results.box(test);
    }
}
