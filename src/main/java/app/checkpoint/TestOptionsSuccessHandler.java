/*
 * Consumer that publishes the list it receives to the view model's mode options state as a SUCCESS
 * Resource with its last two fields null. This replaces whatever that state held before.
 */
package app.checkpoint;

import app.core.resource.Resource;
import app.core.resource.ResourceStatus;

import dev.talladex.testsuite.vm.test.TestOptionsViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class TestOptionsSuccessHandler<T> implements Consumer<T> {
    public final TestOptionsViewModel viewModel;

    public TestOptionsSuccessHandler(TestOptionsViewModel testOptionsViewModel) {
        this.viewModel = testOptionsViewModel;
    }

    @Override
    public void accept(Object value) {
        List list = (List) value;
        this.viewModel.getModeOptionsState().setValue(new Resource<>(ResourceStatus.SUCCESS, list, null, null));
    }
}
