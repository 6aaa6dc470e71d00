package app.checkpoint;

import app.domain.Singleton;
import app.config.QuestionSource;
import app.config.GroupSource;
import dev.talladex.testsuite.vm.test.TestViewModel;

/**
 * Returns Boolean.FALSE at once unless the question was not answered before and the test mode has a
 * simulator marker.
 */
public final class LoadQuestionsMapper<T, R> implements io.reactivex.functions.Function {
    public final AnswerCheckMapper $checkMapper;
    public final boolean $isAlreadyAnswered;

    @Override
    public Object apply(Object o) {
        TestViewModel testViewModel = $checkMapper.owner.owner.viewModel;
        TestSimulatorMarker simulatorMarker = testViewModel.getTestMode().watchdog;
        io.reactivex.Single result;
        // Both conditions are required. In that case AnswerValidator runs for this question
        // index, and ResultEventMapper then turns the penalty into a result.
        if (!$isAlreadyAnswered && simulatorMarker != null) {
            SignalEffectMapper signalEffectMapper = $checkMapper.owner.owner;
            GroupSource groupRepository = signalEffectMapper.groupRepository;
            TestViewModel viewModel = signalEffectMapper.viewModel;
            QuestionSource questionRepository = viewModel.questionRepository;
            QuestionHistory questionHistory = viewModel.questionHistory;
            int questionIndex = $checkMapper.questionIndex;
            io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleJust<>(Singleton.INSTANCE)
                    .flatMap(new AnswerValidator<>(questionHistory, questionIndex, groupRepository, questionRepository));
            result = single.map(new ResultEventMapper<>(this));
        } else {
            // Neither update nor penalty handling happens on this path.
            result = io.reactivex.Single.just(Boolean.FALSE);
        }
        return result;
    }

    public LoadQuestionsMapper(AnswerCheckMapper answerCheckMapper, boolean isAlreadyAnswered) {
        this.$checkMapper = answerCheckMapper;
        this.$isAlreadyAnswered = isAlreadyAnswered;
    }
}
