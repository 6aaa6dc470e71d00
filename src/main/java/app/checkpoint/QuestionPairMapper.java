/*
 * Turns an (index, id) pair into a Completable. It fetches the question on the io scheduler,
 * switches back to the main thread, then hands the result to AnswerCheckMapper with the same index
 * and id.
 */
package app.checkpoint;

import app.config.ConfigDefaults;
import app.config.QuestionSource;
import app.config.DimensionConfig;
import app.sync.QuestionRepository;

/**
 * Loads a question by id with ConfigDefaults.EMPTY, then goes on to AnswerCheckMapper.
 */
public final class QuestionPairMapper<T, R> implements io.reactivex.functions.Function {
    public final SignalEffectMapper owner;
    public final TestTransition event;

    @Override
    public Object apply(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;

        // The pair holds the question index (int) first and the question id (long) second.
        int questionIndex = ((Number) pair.getFirst()).intValue();
        long questionId = ((Number) pair.getSecond()).longValue();
        QuestionSource questionRepository = this.owner.viewModel.questionRepository;
        DimensionConfig defaultConfig = ConfigDefaults.EMPTY;

        // observeOn comes before flatMapCompletable, so AnswerCheckMapper runs on the main thread
        // while the lookup itself stays off it.
        return ((QuestionRepository) questionRepository).findQuestion(questionId, defaultConfig)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMapCompletable(new AnswerCheckMapper<>(this, questionIndex, questionId));
    }

    public QuestionPairMapper(SignalEffectMapper signalEffectMapper, TestTransition event) {
        this.owner = signalEffectMapper;
        this.event = event;
    }
}
