package app.sync;

import app.config.SourcedStatsConfig;

import d1.r.c.j;

import java.util.List;
import java.util.Objects;

public final class TestEntityMapper<T, R> implements b1.b.t.d {
    public final SourcedStatsConfig config;
    public final TestSyncRepository repository;

    public TestEntityMapper(TestSyncRepository testSuiteSyncRepository, SourcedStatsConfig sourcedStatsConfig) {
        this.repository = testSuiteSyncRepository;
        this.config = sourcedStatsConfig;
    }

    /**
     * Maps every test entity through TestWithStatsMapper with this config. The results are
     * collected into one list and wrapped by ListToResult.
     */
    @Override
    public Object a(Object o) {
        List list = (List) o;
        j.f(list, "testEntities");
        TestSyncRepository repository = this.repository;
        SourcedStatsConfig config = this.config;
        Objects.requireNonNull(repository);
        b1.b.e observable = b1.b.e.f(list);
        TestWithStatsMapper mapper = new TestWithStatsMapper<>(repository, config);
        // toList emits only after every entity is mapped; an empty input emits an empty list.
        b1.b.m single = new b1.b.u.e.d.u<>(observable, mapper).l();
        j.e(single, "Observable\n      .fromIt\u2026)\n      }\n      .toList()");
        return single.d(ListToResult.INSTANCE);
    }
}
