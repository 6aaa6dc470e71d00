/*
 * Maps each emitted DimensionConfig to the result of looking up the view model's question in its
 * repository with that config.
 */
package app.checkpoint;

import app.config.DimensionConfig;
import app.sync.QuestionRepository;

import dev.talladex.testsuite.vm.test.QuestionViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerMapper<T, R> implements Function<T, R> {
    public final QuestionViewModel viewModel;

    public QuestionAnswerMapper(QuestionViewModel questionViewModel) {
        this.viewModel = questionViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        DimensionConfig dimensionConfig = (DimensionConfig) obj;
        Intrinsics.checkNotNullParameter(dimensionConfig, "it");
        QuestionViewModel questionViewModel = this.viewModel;
        // The id comes from lazyQuestionId, unboxed to a long, and the cast requires
        // questionRepository to be a QuestionRepository.
        return ((QuestionRepository) questionViewModel.questionRepository).findQuestion(((Number) questionViewModel.lazyQuestionId.getValue()).longValue(), dimensionConfig);
    }
}
