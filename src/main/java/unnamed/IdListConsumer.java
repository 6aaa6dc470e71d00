/*
 * Consumes a boxed result that holds a list of numeric ids and records each id as a long. Variant
 * 0 records them on the target's answers, and variant 1 records them on the view model's question
 * history.
 */
package unnamed;

import app.checkpoint.AnswerValidator;
import app.checkpoint.ResumeSignal;
import app.checkpoint.SaveCheckpointSignal;
import app.checkpoint.SignalEffectMapper;

import java.util.Iterator;
import java.util.List;

/**
 * Variant 0 marks each id in the AnswerValidator's answers. Variant 1 logs each id, then emits
 * SaveCheckpointSignal and after it ResumeSignal. Any other variant throws NullPointerException. The list
 * elements must be Numbers.
 */
public final class IdListConsumer<T> implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Object target;

    public IdListConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // throwOnFailure rethrows the wrapped exception when the unboxed value is a
                // failure, so in that case nothing is recorded or emitted.
                Object value = app.mapper.Results.unbox(result);
                kotlin.ResultKt.throwOnFailure(value);
                Iterator it = ((List) value).iterator();
                // All ids are added before the two signals go out, and an empty list still emits
                // SaveCheckpointSignal and then ResumeSignal.
                while (it.hasNext()) {
                    ((SignalEffectMapper) this.target).viewModel.questionHistory.addQuestion(((Number) it.next()).longValue());
                }
                ((SignalEffectMapper) this.target).viewModel.actionSubject.onNext(SaveCheckpointSignal.INSTANCE);
                ((SignalEffectMapper) this.target).viewModel.actionSubject.onNext(ResumeSignal.INSTANCE);
                return;
            }
            throw null;
        }
        Object value = app.mapper.Results.unbox(result);
        kotlin.ResultKt.throwOnFailure(value);
        // Each id is converted with longValue, so an element that is not a Number fails the cast
        // with ClassCastException.
        for (Number number : (Iterable<Number>) value) {
            ((AnswerValidator) this.target).answers.addQuestion(number.longValue());
        }
    }
}
