/*
 * Turns a result-wrapped list of test ids into one Completable that loads and processes today's
 * day_test_stats row for each id. For each id it builds a Room query bound to today's epoch day
 * and that id, and wraps it as a Single through DayTestStatsQuery. The row then goes to
 * DayStatsMapper with the includeToday flag, and all the resulting Completables are merged.
 */
package app.checkpoint;

import app.db.dao.DayTestStatsDao;
import app.db.dao.DayTestStatsQuery;
import app.sync.DayStatsMapper;
import app.sync.DayTestStatsGateway;

import dev.talladex.testsuite.vm.test.TestViewModel;

import io.reactivex.functions.Function;

import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DayTestStatsLoader<T, R> implements Function {
    public final TestViewModel viewModel;
    public final boolean includeTodayStats;

    public DayTestStatsLoader(TestViewModel testViewModel, boolean includeTodayStats) {
        this.viewModel = testViewModel;
        this.includeTodayStats = includeTodayStats;
    }

    @Override
    public Object apply(Object value) {
        // throwOnFailure rethrows the exception held by a failed result, so the loop runs only on
        // a successful list of ids.
        Object testIds = app.mapper.Results.unbox(value);
        kotlin.ResultKt.throwOnFailure(testIds);
        Iterable iterable = (Iterable) testIds;
        // Capacity is the collection's size, or 10 when the iterable is not a collection.
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Number number : (Iterable<Number>) iterable) {
            long idTest = number.longValue();
            DayTestStatsGateway repository = this.viewModel.statsRepository;
            boolean includeToday = this.includeTodayStats;
            long toEpochDay = LocalDate.now().toEpochDay();
            DayTestStatsDao dao = repository.dayTestStatsDao;
            // The two placeholders are bound in order: index 1 gets the epoch day and index 2 the
            // test id.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM day_test_stats WHERE epochDay = ? AND idTest = ? ORDER BY epochDay ASC",
                    2);
            query.bindLong(1, toEpochDay);
            query.bindLong(2, idTest);
            io.reactivex.Completable load = androidx.room.RxRoom.createSingle(new DayTestStatsQuery(dao, query)).flatMapCompletable(new DayStatsMapper<>(repository, toEpochDay, idTest, includeToday));
            Intrinsics.checkNotNullExpressionValue(load, "dayTestStatsDao\n      .g\u2026      }\n        }\n      }");
            arrayList.add(load);
        }
        // The merge subscribes to all loads together and completes once every one has completed.
        // It completes at once for an empty id list, and an error from any load fails it.
        return new io.reactivex.internal.operators.completable.CompletableMergeIterable(arrayList);
    }
}
