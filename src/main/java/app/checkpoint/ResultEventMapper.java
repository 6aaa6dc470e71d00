/*
 * Turns the Penalty from answer validation into a Boolean and sends a signal on the test view
 * model's action subject where one applies. NoPenalty gives false with no signal. TimePenalty
 * sends a timer change and gives false. PrematureFailure sends a finish transition and gives true.
 * Any other Penalty type throws NoWhenBranchMatchedException.
 */
package app.checkpoint;

import app.test.model.mode.NoPenalty;
import app.test.model.mode.Penalty;
import app.test.model.mode.PrematureFailure;
import app.test.model.mode.TimePenalty;

public final class ResultEventMapper<T, R> implements io.reactivex.functions.Function {
    public final LoadQuestionsMapper $checkMapper;

    @Override
    public Object apply(Object o) {
        Penalty penalty = (Penalty) o;
        String description = penalty.toString();

        boolean provideResult = false;

        timber.log.Timber.d(description);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(penalty, NoPenalty.instance)) {
            if (penalty instanceof TimePenalty) {
                io.reactivex.Observer actionSubject = $checkMapper.$checkMapper.owner.owner.viewModel.actionSubject;
                // The change is always 300000 ms, which is five minutes, and no value held in the
                // TimePenalty is read.
                actionSubject.onNext(new ChangeTimerSignal(300000L));
            } else {
                if (!(penalty instanceof PrematureFailure)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                io.reactivex.Observer actionSubject = $checkMapper.$checkMapper.owner.owner.viewModel.actionSubject;
                String reason = ((PrematureFailure) penalty).explanation;
                // The finish config gets false plus the failure's explanation as its reason.
                FinishConfig config = new FinishConfig(false, reason);
                actionSubject.onNext(new TransitionToFinishSignal(config));

                provideResult = true;
            }
        }

        return provideResult;
    }

    public ResultEventMapper(LoadQuestionsMapper loadQuestionsMapper) {
        this.$checkMapper = loadQuestionsMapper;
    }
}
