/*
 * Consumer that takes a kotlin.Result emitted upstream and turns it into the view model's
 * dimensions state, keeping no state beyond the view model it writes to.
 */
package app.checkpoint;

import app.mapper.ResultFactory;

import dev.talladex.testsuite.vm.test.TestOptionsViewModel;

import io.reactivex.functions.Consumer;

public final class TestOptionsStateUpdater<T> implements Consumer<T> {
    public final TestOptionsViewModel viewModel;

    public TestOptionsStateUpdater(TestOptionsViewModel testOptionsViewModel) {
        this.viewModel = testOptionsViewModel;
    }

    /**
     * Wraps the result's value with the factory's default-argument helper and publishes it to
     * dimensionsState.
     */
    @Override
    public void accept(Object value) {
        // The cast expects upstream to emit boxed kotlin.Result values; any other value fails here
        // with a ClassCastException.
        kotlin.Result result = (kotlin.Result) value;
        this.viewModel.getDimensionsState().setValue(ResultFactory.fromResult$default(ResultFactory.INSTANCE, app.mapper.Results.unbox(result), null, 1));
    }
}
