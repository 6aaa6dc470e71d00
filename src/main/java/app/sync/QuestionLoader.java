/*
 * Rx function that wraps one FullQuestion in a Single and maps it through QuestionMapper. It holds
 * the repository and DimensionConfig that QuestionMapper reads back through its loader field.
 */
package app.sync;

import app.config.DimensionConfig;
import app.db.entity.FullQuestion;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleJust;

public final class QuestionLoader<T, R> implements io.reactivex.functions.Function {
    public final QuestionRepository repository;
    public final DimensionConfig dimensionConfig;

    public QuestionLoader(QuestionRepository questionRepository, DimensionConfig dimensionConfig) {
        this.repository = questionRepository;
        this.dimensionConfig = dimensionConfig;
    }

    @Override
    public Object apply(Object o) {
        FullQuestion fullQuestion = (FullQuestion) o;
        Intrinsics.checkNotNullParameter(fullQuestion, "question");
        // The mapping, including any blocking group query, runs only when the returned Single is
        // subscribed, on the subscriber's thread.
        return new SingleJust<>(fullQuestion).map(new QuestionMapper<>(this));
    }
}
