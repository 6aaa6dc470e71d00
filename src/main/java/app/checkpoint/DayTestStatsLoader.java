package app.checkpoint;

import app.db.DayTestStatsDao;
import app.db.dao.DayTestStatsQuery;
import app.sync.DayTestStatsRepository;
import app.sync.DayTestStatsSaver;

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
        Object testIds = ((d1.h) value).e;
        b1.b.w.a.Y(testIds);
        Iterable iterable = (Iterable) testIds;
        ArrayList arrayList = new ArrayList<>(b1.b.w.a.m(iterable, 10));
        for (Number number : (Iterable<Number>) iterable) {
            long idTest = number.longValue();
            DayTestStatsRepository repository = this.viewModel.statsRepository;
            boolean includeToday = this.includeTodayStats;
            // The date is read again for every id, so ids handled across midnight can query
            // different days.
            long toEpochDay = LocalDate.now().toEpochDay();
            DayTestStatsDao dao = repository.dayTestStatsDao;
            x0.w.v query = x0.w.v.B("SELECT * FROM day_test_stats WHERE epochDay = ? AND idTest = ? ORDER BY epochDay ASC",
                    2);
            // Position 1 takes the day and position 2 the test id, matching the placeholder order
            // in the query.
            query.s(1, toEpochDay);
            query.s(2, idTest);
            b1.b.a load = x0.w.x.a(new DayTestStatsQuery(dao, query)).b(new DayTestStatsSaver<>(repository, toEpochDay, idTest, includeToday));
            Intrinsics.checkNotNullExpressionValue(load, "dayTestStatsDao\n      .g\u2026      }\n        }\n      }");
            arrayList.add(load);
        }
        return new b1.b.u.e.a.l(arrayList);
    }
}
