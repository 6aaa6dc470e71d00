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
        // A matching saved snapshot takes priority over every other path and emits PendingState
        // only.
        if (testViewModel.getTestMode().supportsColdCheckpoints && snapshot.getValue() != null) {
            testViewModel.actionSubject.onNext(TransitionToPaused.instance);
        } else if (testViewModel.getTestMode().hasPreparation) {
            TestStage stage = testViewModel.getStage();
            if (stage != null) {
                // Ordinal 0, ordinal 2 or a null stage emits BackSignal. Ordinal 1 replays the
                // reload, review and done sequence. Any other ordinal only logs and emits nothing.
                int ordinal = stage.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        testViewModel.actionSubject.onNext(ReloadSignal.INSTANCE);
                        testViewModel.actionSubject.onNext(TransitionToReview.instance);
                        testViewModel.actionSubject.onNext(TransitionToClosed.instance);
                    } else if (ordinal != 2) {
                        timber.log.Timber.i("Illegal state for cold start");
                    } else {
                        testViewModel.actionSubject.onNext(BackSignal.INSTANCE);
                    }
                } else {
                    testViewModel.actionSubject.onNext(BackSignal.INSTANCE);
                }
            } else {
                testViewModel.actionSubject.onNext(BackSignal.INSTANCE);
            }
        } else {
            // Modes without preparation always emit reload, then review, then done, in that order.
            testViewModel.actionSubject.onNext(ReloadSignal.INSTANCE);
            testViewModel.actionSubject.onNext(TransitionToReview.instance);
            testViewModel.actionSubject.onNext(TransitionToClosed.instance);
        }
        return Unit.INSTANCE;
    }
}
