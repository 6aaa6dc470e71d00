package app.checkpoint;

import app.config.ConfigDefaults;
import app.config.QuestionSource;
import app.config.DimensionConfig;
import app.sync.QuestionRepository;

/**
 * Loads a question by id with ConfigDefaults.DEFAULT, then goes on to AnswerCheckMapper.
 */
public final class RetryPairMapper<T, R> implements io.reactivex.functions.Function {
    public final SignalEffectMapper owner;
    public final TestTransition event;

    @Override
    public Object apply(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;

        // The pair holds the question index (int) first and the question id (long) second.
        int intValue = ((Number) pair.getFirst()).intValue();
        long longValue = ((Number) pair.getSecond()).longValue();
        QuestionSource questionRepository = this.owner.viewModel.questionRepository;
        int defaultCount = QuestionSource.DEFAULT_VALUE;
        DimensionConfig defaultConfig = ConfigDefaults.EMPTY;

        return ((QuestionRepository) questionRepository).findQuestion(longValue, defaultConfig)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMapCompletable(new AnswerCheckMapper<>(this, intValue, longValue));
    }

    public RetryPairMapper(SignalEffectMapper resultInjector, TestTransition postingResolution) {
        this.owner = resultInjector;
        this.event = postingResolution;
    }
}
