package app.checkpoint;

import app.core.resource.Resource;
import dev.talladex.testsuite.vm.test.TestsViewModel;

/**
 * Hands each loaded Resource to testsState after building a message that names the current thread.
 */
public final class ProgressConsumer<T> implements b1.b.t.c {
    public final TestsViewModel viewModel;

    @Override
    public void d(Object o) {
        Resource resource2 = (Resource) o;
        StringBuilder sb = new StringBuilder();
        sb.append("createPopulateTestsSingle doOnSuccess, thread ");
        Thread currentThread = Thread.currentThread();
        sb.append(currentThread.getName());
        l1.a.b.a(sb.toString());
        this.viewModel.testsState.j(resource2);
    }

    public ProgressConsumer(TestsViewModel testsViewModel) {
        this.viewModel = testsViewModel;
    }
}
