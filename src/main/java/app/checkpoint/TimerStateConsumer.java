/*
 * An RxJava Consumer that republishes each TimerState on the view model's questions state as a
 * SUCCESS Resource. The current stage decides whether the state is wrapped or the post carries no
 * data. Stage and config are read on every tick, so a stage change takes effect on the next tick.
 */
package app.checkpoint;

import app.test.model.mode.TimerConfig;
import app.test.state.TestStage;
import app.test.state.TimerState;
import app.core.resource.Resource;
import app.core.resource.ResourceStatus;

import dev.talladex.testsuite.vm.test.TestViewModel;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each timer tick into a SUCCESS resource on questionsState, paired with a flag set only
 * while timing is enabled and the stage is TEST.
 */
public final class TimerStateConsumer<T> implements Consumer {
    public final TimerConfig timerConfig;
    public final TestViewModel model;

    public TimerStateConsumer(TimerConfig timerConfig, TestViewModel testViewModel) {
        this.timerConfig = timerConfig;
        this.model = testViewModel;
    }

    @Override
    public final void accept(Object obj) {
        TimerState timerState = (TimerState) obj;
        // MutableLiveData.setValue must be called on the main thread, so the timer stream has to
        // be observed there.
        androidx.lifecycle.MutableLiveData questionsState = this.model.getQuestionState();
        TestStage stage = this.model.getStage();
        // Stays null when the stage is null or its ordinal is 2 or 5, so a SUCCESS with no data is
        // still posted.
        TimerStateWrapper timerStateWrapper = null;
        if (stage != null) {
            switch (stage.ordinal()) {
                case 0:
                case 1:
                    // Throws if the tick is null, so a null state never reaches the wrapper.
                    Intrinsics.checkNotNullExpressionValue(timerState, "it");
                    // The flag needs both isControllable and the TEST stage; a controllable timer
                    // in any other stage still posts the wrapper, with the flag false.
                    timerStateWrapper = new TimerStateWrapper(timerState, this.timerConfig.isControllable && this.model.getStage() == TestStage.TEST);
                    break;
                case 2:
                case 5:
                    break;
                case 3:
                case 4:
                    Intrinsics.checkNotNullExpressionValue(timerState, "it");
                    // The same as ordinals 0 and 1: both groups build identical wrappers.
                    timerStateWrapper = new TimerStateWrapper(timerState, this.timerConfig.isControllable && this.model.getStage() == TestStage.TEST);
                    break;
                // Any ordinal above 5 throws instead of posting.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        questionsState.setValue(new Resource<>(ResourceStatus.SUCCESS, timerStateWrapper, null, null));
    }
}
