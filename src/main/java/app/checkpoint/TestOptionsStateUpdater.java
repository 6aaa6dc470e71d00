package app.checkpoint;

import app.mapper.ResultFactory;

import dev.talladex.testsuite.vm.test.TestOptionsViewModel;

import io.reactivex.functions.Consumer;

public final class TestOptionsStateUpdater<T> implements Consumer {
    public final TestOptionsViewModel viewModel;

    public TestOptionsStateUpdater(TestOptionsViewModel testOptionsViewModel) {
        this.viewModel = testOptionsViewModel;
    }

    /**
     * Wraps the value's e field with the factory's default-argument helper and publishes it to
     * dimensionsState.
     */
    @Override
    public void accept(Object value) {
        d1.h result = (d1.h) value;
        this.viewModel.dimensionsState.j(ResultFactory.wrapResult$default(ResultFactory.INSTANCE, result.e, null, 1));
    }
}
