package app.stats.bind;

import app.mapper.ResultFactory;

import d1.h;

import dev.talladex.testsuite.vm.stats.StatisticsViewModel;

import io.reactivex.functions.Consumer;

/**
 * Consumer that pushes each emitted value into the statistics view model's day stats state.
 */
public final class StatisticsCountObserver<T> implements Consumer {
    public final StatisticsViewModel model;

    public StatisticsCountObserver(StatisticsViewModel statisticsViewModel) {
        this.model = statisticsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not an h fails here with a ClassCastException.
        h result = (h) obj;
        this.model.dayStatsState.j(ResultFactory.wrapResult(ResultFactory.INSTANCE, result.e, null, 1));
    }
}
