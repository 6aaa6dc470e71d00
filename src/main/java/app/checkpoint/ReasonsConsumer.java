/*
 * An RxJava Consumer that unboxes a Kotlin Result and posts the reasons list to the view model's
 * reasonsState, wrapped in a SingleEvent.
 */
package app.checkpoint;

import app.core.resource.SingleEvent;
import dev.talladex.testsuite.vm.test.QuestionViewModel;

import java.util.List;

/**
 * Only a successful, non-null reasons list reaches reasonsState; anything else is dropped.
 */
public final class ReasonsConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final QuestionViewModel viewModel;

    @Override
    public void accept(Object o) {
        Object obj = app.mapper.Results.unbox(o);

        // A failed result carries no list
        List value = (List) (obj instanceof kotlin.Result.Failure ? null : obj);
        // A success whose value is null is skipped here as well, so nothing is posted for it.
        if (value != null) {
            this.viewModel.getReasonsState().setValue(new SingleEvent<>(value));
        }
    }

    public ReasonsConsumer(QuestionViewModel questionViewModel) {
        this.viewModel = questionViewModel;
    }
}
