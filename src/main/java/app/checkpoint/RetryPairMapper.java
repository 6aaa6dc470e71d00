package app.checkpoint;

import app.config.ConfigDefaults;
import app.config.CountDefaults;
import app.config.DimensionConfig;
import app.sync.QuestionRepository;

/**
 * Loads a question by id with ConfigDefaults.DEFAULT, then goes on to AnswerCheckMapper.
 */
public final class RetryPairMapper<T, R> implements b1.b.t.d {
    public final ResultInjector owner;
    public final ViewState $failedTransition;

    @Override
    public Object a(Object o) {
        d1.f pair = (d1.f) o;

        // The pair holds the question index (int) first and the question id (long) second.
        int intValue = ((Number) pair.e).intValue();
        long longValue = ((Number) pair.f).longValue();
        CountDefaults questionRepository = this.owner.viewModel.questionRepository;
        int defaultCount = CountDefaults.DEFAULT_COUNT;
        DimensionConfig defaultConfig = ConfigDefaults.DEFAULT;

        return ((QuestionRepository) questionRepository).findQuestion(longValue, defaultConfig)
            .j(b1.b.x.i.c)
            .e(b1.b.q.a.b.a())
            .b(new AnswerCheckMapper<>(this, intValue, longValue));
    }

    public RetryPairMapper(ResultInjector resultInjector, ViewState postingResolution) {
        this.owner = resultInjector;
        this.$failedTransition = postingResolution;
    }
}
