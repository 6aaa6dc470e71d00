package app.checkpoint;

import app.core.resource.SingleEvent;
import dev.talladex.testsuite.vm.test.QuestionViewModel;

import java.util.List;

/**
 * Only a successful, non-null reasons list reaches reasonsState; anything else is dropped.
 */
public final class TestListConsumer<T> implements b1.b.t.c {
    public final QuestionViewModel viewModel;

    @Override
    public void d(Object o) {
        Object obj = ((d1.h) o).e;

        // A failed result carries no list
        List value = (List) (obj instanceof d1.g ? null : obj);
        if (value != null) {
            this.viewModel.reasonsState.j(new SingleEvent<>(value));
        }
    }

    public TestListConsumer(QuestionViewModel questionViewModel) {
        this.viewModel = questionViewModel;
    }
}
