package app.checkpoint;

import app.test.model.mode.NoPenalty;
import app.test.model.mode.Penalty;
import app.test.model.mode.PrematureFailure;
import app.test.model.mode.TimePenalty;

/**
 * Turns a Penalty into a Boolean: true only for PrematureFailure. Any other Penalty type not
 * handled below throws, so each new subtype needs its own branch.
 */
public final class ResultEventMapper<T, R> implements b1.b.t.d {
    public final LoadQuestionsMapper $checkMapper;

    @Override
    public Object a(Object o) {
        Penalty it = (Penalty) o;
        String description = it.toString();

        boolean provideResult = false;

        l1.a.b.a(description);
        // NoPenalty changes nothing and yields false.
        if (!d1.r.c.j.b(it, NoPenalty.INSTANCE)) {
            if (it instanceof TimePenalty) {
                b1.b.g gVar = $checkMapper.$checkMapper.owner.owner.viewModel.actionSubject;
                gVar.g(new ChangeTimerSignal(300000L));
            } else {
                if (!(it instanceof PrematureFailure)) {
                    throw new d1.d();
                }
                b1.b.g gVar2 = $checkMapper.$checkMapper.owner.owner.viewModel.actionSubject;
                String reason = ((PrematureFailure) it).explanation;
                FinishConfig config = new FinishConfig(false, reason);
                gVar2.g(new TransitionToFinishSignal(config));

                // Only this branch ends the test early, so only it reports true to the caller.
                provideResult = true;
            }
        }

        return provideResult;
    }

    public ResultEventMapper(LoadQuestionsMapper loadQuestionsMapper) {
        this.$checkMapper = loadQuestionsMapper;
    }
}
