package unnamed;

import app.checkpoint.AnswerValidator;
import app.checkpoint.ResumeSignal;
import app.checkpoint.ReadyState;
import app.checkpoint.SignalEffectMapper;

import java.util.Iterator;
import java.util.List;

/**
 * Variant 0 marks each id in the AnswerValidator's answers. Variant 1 logs each id, then emits
 * ReadyState and after it LoadedState. Any other variant throws NullPointerException. The list
 * elements must be Numbers.
 */
public final class IdListConsumer<T> implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Object target;

    public IdListConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Object value = app.mapper.Results.unbox(obj);
                kotlin.ResultKt.throwOnFailure(value);
                Iterator it = ((List) value).iterator();
                while (it.hasNext()) {
                    ((SignalEffectMapper) this.target).viewModel.questionFlags.addQuestion(((Number) it.next()).longValue());
                }
                ((SignalEffectMapper) this.target).viewModel.actionSubject.onNext(ReadyState.INSTANCE);
                ((SignalEffectMapper) this.target).viewModel.actionSubject.onNext(ResumeSignal.INSTANCE);
                return;
            }
            throw null;
        }
        Object value = app.mapper.Results.unbox(obj);
        kotlin.ResultKt.throwOnFailure(value);
        for (Number number : (Iterable<Number>) value) {
            ((AnswerValidator) this.target).answers.addQuestion(number.longValue());
        }
    }
}
