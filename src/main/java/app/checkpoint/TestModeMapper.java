/*
 * Maps a TestMode to the Single that yields the test's question ids. Each mode carries its own
 * factory, which is called with the view model's question repository and test config, so the mode
 * decides how the ids are chosen.
 */
package app.checkpoint;

import app.config.QuestionSource;

import kotlin.Result;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.testsuite.vm.test.TestViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TestModeMapper<T, R> implements Function {
    public final SignalEffectMapper owner;

    public TestModeMapper(SignalEffectMapper signalEffectMapper) {
        this.owner = signalEffectMapper;
    }

    @Override
    public final Object apply(Object obj) {
        TestMode testMode = (TestMode) obj;
        Intrinsics.checkNotNullParameter(testMode, "testMode");
        // The factory's Single emits a Result, so a failure to get the ids can arrive as a failed
        // Result value.
        Function2<QuestionSource, TestConfig, Single<Result<List<Long>>>> factory = testMode.questionIdsSingleFactory;
        TestViewModel testViewModel = this.owner.viewModel;
        return factory.invoke(testViewModel.questionRepository, testViewModel.getTestConfig());
    }
}
