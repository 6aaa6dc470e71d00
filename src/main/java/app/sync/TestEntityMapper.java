/*
 * Rx function that turns a list of test entities into a Single of a boxed list. Each entity is
 * mapped by TestWithStatsMapper, using the repository and SourcedStatsConfig given at
 * construction. The results are collected in source order, and ListToResult then boxes the list.
 */
package app.sync;

import app.config.SourcedStatsConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class TestEntityMapper<T, R> implements io.reactivex.functions.Function {
    public final SourcedStatsConfig config;
    public final TestSyncRepository repository;

    public TestEntityMapper(TestSyncRepository testSuiteSyncRepository, SourcedStatsConfig sourcedStatsConfig) {
        this.repository = testSuiteSyncRepository;
        this.config = sourcedStatsConfig;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "testEntities");
        TestSyncRepository repository = this.repository;
        SourcedStatsConfig config = this.config;
        Objects.requireNonNull(repository);
        Observable observable = Observable.fromIterable(list);
        TestWithStatsMapper mapper = new TestWithStatsMapper<>(repository, config);
        // Nothing is mapped until the returned Single is subscribed, and an empty input list
        // yields an empty result list.
        io.reactivex.Single single = new ObservableMap<>(observable, mapper).toList();
        Intrinsics.checkNotNullExpressionValue(single, "Observable\n      .fromIt\u2026)\n      }\n      .toList()");
        return single.map(ListToResult.INSTANCE);
    }
}
