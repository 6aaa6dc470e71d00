package unnamed;

import app.checkpoint.AnswerValidator;
import app.suite.core.model.checkpoint.LoadedState;
import app.checkpoint.ReadyState;
import app.checkpoint.SignalEffectMapper;

import java.util.Iterator;
import java.util.List;

/**
 * Variant 0 marks each id in the AnswerValidator's answers. Variant 1 logs each id, then emits
 * ReadyState and after it LoadedState. Any other variant throws NullPointerException. The list
 * elements must be Numbers.
 */
public final class IdListConsumer<T> implements b1.b.t.c {
    public final int variant;
    public final Object target;

    public IdListConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // b1.b.t.c
    public final void d(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Object value = ((d1.h) obj).e;
                b1.b.w.a.Y(value);
                Iterator it = ((List) value).iterator();
                while (it.hasNext()) {
                    ((SignalEffectMapper) this.target).viewModel.eventLogger.log(((Number) it.next()).longValue());
                }
                ((SignalEffectMapper) this.target).viewModel.actionSubject.g(ReadyState.INSTANCE);
                ((SignalEffectMapper) this.target).viewModel.actionSubject.g(LoadedState.INSTANCE);
                return;
            }
            throw null;
        }
        Object value = ((d1.h) obj).e;
        b1.b.w.a.Y(value);
        for (Number number : (Iterable<Number>) value) {
            ((AnswerValidator) this.target).answers.mark(number.longValue());
        }
    }
}
