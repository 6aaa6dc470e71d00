/*
 * Reads the current question index from the owner's view model through requireQuestionIndex. It
 * returns that index paired with the matching question id from the question history, so both
 * values come from the same index.
 */
package app.checkpoint;

import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class TestIndexCallable<V> implements Callable {
    public final SignalEffectMapper owner;

    public TestIndexCallable(SignalEffectMapper signalEffectMapper) {
        this.owner = signalEffectMapper;
    }

    @Override
    public final Object call() {
        int requireQuestionIndex = TestViewModel.requireQuestionIndex(this.owner.viewModel);
        return new Pair<>(Integer.valueOf(requireQuestionIndex), this.owner.viewModel.questionHistory.getQuestionId(requireQuestionIndex));
    }
}
