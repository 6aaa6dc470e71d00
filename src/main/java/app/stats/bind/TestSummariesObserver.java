/*
 * Receives a kotlin.Result from an RxJava stream and unwraps its raw value with Results.unbox.
 * ResultFactory.fromResult$default turns that value into the state object, which is then set on
 * the view model's test summaries state holder.
 */
package app.stats.bind;

import app.mapper.ResultFactory;


import dev.talladex.testsuite.vm.stats.StatisticsViewModel;

import io.reactivex.functions.Consumer;

/**
 * Consumer that pushes each emitted value into the statistics view model's test summaries state.
 */
public final class TestSummariesObserver<T> implements Consumer<T> {
    public final StatisticsViewModel model;

    public TestSummariesObserver(StatisticsViewModel statisticsViewModel) {
        this.model = statisticsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not a kotlin.Result fails here with a ClassCastException.
        kotlin.Result result = (kotlin.Result) obj;
        this.model.getTestSummariesState().setValue(ResultFactory.fromResult$default(ResultFactory.INSTANCE, app.mapper.Results.unbox(result), null, 1));
    }
}
