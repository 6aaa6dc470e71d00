/*
 * Takes the Resource emitted by the tests-populating Single, logs which thread delivered it, and
 * stores it as the view model's tests state.
 */
package app.checkpoint;

import app.core.resource.Resource;
import dev.talladex.testsuite.vm.test.TestsViewModel;
import timber.log.Timber;

public final class ProgressConsumer<T> implements io.reactivex.functions.Consumer {
    public final TestsViewModel viewModel;

    @Override
    public void accept(Object o) {
        Resource resource = (Resource) o;
        // On the main thread this logs "createPopulateTestsSingle doOnSuccess, thread main".
        StringBuilder sb = new StringBuilder();
        sb.append("createPopulateTestsSingle doOnSuccess, thread ");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        Timber.d(sb.toString());
        this.viewModel.getTestsState().setValue(resource);
    }

    public ProgressConsumer(TestsViewModel testsViewModel) {
        this.viewModel = testsViewModel;
    }
}
