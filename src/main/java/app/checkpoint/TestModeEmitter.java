/*
 * A Single source that emits the owner view model's test mode when subscribed. Because the mode is
 * read inside subscribe, each subscriber gets the mode that is current at that moment.
 */
package app.checkpoint;

import dev.talladex.testsuite.domain.mode.TestMode;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class TestModeEmitter<T> implements SingleOnSubscribe<TestMode> {
    public final SignalEffectMapper owner;

    public TestModeEmitter(SignalEffectMapper signalEffectMapper) {
        this.owner = signalEffectMapper;
    }

    @Override
    public final void subscribe(SingleEmitter<TestMode> singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        singleEmitter.onSuccess(this.owner.viewModel.getTestMode());
    }
}
