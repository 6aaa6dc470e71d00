package app.checkpoint;

import app.test.state.TestStage;

import dev.talladex.testsuite.vm.test.TestViewModel;

import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides which signals a cold start emits for the given test.
 */
public final class TestStartHandler<T, R> implements Function {
    public final SignalEffectMapper owner;

    public TestStartHandler(SignalEffectMapper signalEffectMapper) {
        this.owner = signalEffectMapper;
    }

    @Override
    public final Object apply(Object obj) {
        TestInfo testInfo = (TestInfo) obj;
        Intrinsics.checkNotNullParameter(testInfo, "it");
        // The snapshot is only loaded if needed; the && below skips loading when the mode lacks
        // cold checkpoint support.
        Lazy snapshot = kotlin.LazyKt.lazy(new TestSnapshotSupplier(this, testInfo));
        TestViewModel testViewModel = this.owner.viewModel;
        // A matching saved snapshot takes priority over every other path and emits
        // TransitionToCheckpoint only.
        if (testViewModel.getTestMode().supportsColdCheckpoints && snapshot.getValue() != null) {
            testViewModel.actionSubject.onNext(TransitionToCheckpoint.instance);
        } else if (testViewModel.getTestMode().hasPreparation) {
            TestStage stage = testViewModel.getStage();
            if (stage != null) {
                // Ordinal 0, ordinal 2 or a null stage emits TransitionToPrepare. Ordinal 1 replays
                // the loading, question and timer sequence. Any other ordinal only logs and emits
                // nothing.
                int ordinal = stage.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        testViewModel.actionSubject.onNext(TransitionToLoading.INSTANCE);
                        testViewModel.actionSubject.onNext(LoadQuestionsSignal.instance);
                        testViewModel.actionSubject.onNext(StartTimerSignal.instance);
                    } else if (ordinal != 2) {
                        timber.log.Timber.i("Illegal state for cold start");
                    } else {
                        testViewModel.actionSubject.onNext(TransitionToPrepare.INSTANCE);
                    }
                } else {
                    testViewModel.actionSubject.onNext(TransitionToPrepare.INSTANCE);
                }
            } else {
                testViewModel.actionSubject.onNext(TransitionToPrepare.INSTANCE);
            }
        } else {
            // Modes without preparation always emit loading, then questions, then timer, in that order.
            testViewModel.actionSubject.onNext(TransitionToLoading.INSTANCE);
            testViewModel.actionSubject.onNext(LoadQuestionsSignal.instance);
            testViewModel.actionSubject.onNext(StartTimerSignal.instance);
        }
        return Unit.INSTANCE;
    }
}
