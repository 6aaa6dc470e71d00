/*
 * Pushes each emitted Result into the question view model's state. The Result is unboxed,
 * converted by ResultFactory.fromResult$default, and set as the new value of getQuestionState().
 */
package app.checkpoint;

import app.mapper.ResultFactory;


import dev.talladex.testsuite.vm.test.QuestionViewModel;

import io.reactivex.functions.Consumer;

public final class QuestionObserver<T> implements Consumer<T> {
    public final QuestionViewModel model;

    public QuestionObserver(QuestionViewModel questionViewModel) {
        this.model = questionViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not a kotlin.Result fails here with a ClassCastException.
        kotlin.Result result = (kotlin.Result) obj;
        this.model.getQuestionState().setValue(ResultFactory.fromResult$default(ResultFactory.INSTANCE, app.mapper.Results.unbox(result), null, 1));
    }
}
