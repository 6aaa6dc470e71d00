package app.checkpoint;

import app.mapper.ResultFactory;

import d1.h;

import dev.talladex.testsuite.vm.test.QuestionViewModel;

import io.reactivex.functions.Consumer;

/**
 * Consumer that pushes each emitted value into the question view model's question state.
 */
public final class QuestionObserver<T> implements Consumer {
    public final QuestionViewModel model;

    public QuestionObserver(QuestionViewModel questionViewModel) {
        this.model = questionViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not an h fails here with a ClassCastException.
        h result = (h) obj;
        this.model.questionState.j(ResultFactory.wrapResult(ResultFactory.INSTANCE, result.e, null, 1));
    }
}
