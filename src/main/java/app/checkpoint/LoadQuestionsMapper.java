package app.checkpoint;

import app.domain.Singleton;
import app.test.state.TestStage;
import app.config.CountDefaults;
import app.config.GroupSource;
import app.sync.DimensionRepository;
import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Returns Boolean.FALSE at once unless the cache may be used and the test mode has a simulator
 * marker.
 */
public final class LoadQuestionsMapper<T, R> implements io.reactivex.functions.Function {
    public final AnswerCheckMapper $checkMapper;
    public final boolean $skipCache;

    @Override
    public Object apply(Object o) {
        TestViewModel testViewModel = $checkMapper.owner.owner.viewModel;
        HashMap<TestStage, HashSet<TestStage>> stageTransitions = TestViewModel.stageTransitions;
        TestSimulatorMarker tracker = testViewModel.getTestMode().watchdog;
        io.reactivex.Single result;
        // Both conditions are required. In that case RepositoryUpdateAction runs for this question
        // index, and ResultEventMapper then turns the penalty into a result.
        if (!$skipCache && tracker != null) {
            SignalEffectMapper injector = $checkMapper.owner.owner;
            DimensionRepository storage = injector.storage;
            GroupSource repository = injector.repository;
            TestViewModel viewModel = injector.viewModel;
            CountDefaults questionRepository = viewModel.questionRepository;
            QuestionFlags eventLogger = viewModel.questionFlags;
            TestConfig config = viewModel.getTestConfig();
            int questionIndex = $checkMapper.questionIndex;
            io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleJust<>(Singleton.INSTANCE)
                    .flatMap(new AnswerValidator<>(eventLogger, questionIndex, repository, questionRepository));
            result = single.map(new ResultEventMapper<>(this));
        } else {
            // Neither update nor penalty handling happens on this path.
            result = io.reactivex.Single.just(Boolean.FALSE);
        }
        return result;
    }

    public LoadQuestionsMapper(AnswerCheckMapper answerCheckMapper, boolean z) {
        this.$checkMapper = answerCheckMapper;
        this.$skipCache = z;
    }
}
