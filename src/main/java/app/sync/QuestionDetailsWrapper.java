/*
 * Stateless Rx function, shared as one INSTANCE, that hands each Question to Results.box; having
 * no fields, the same instance can serve any stream.
 */
package app.sync;

import app.domain.Question;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailsWrapper<T, R> implements io.reactivex.functions.Function {
    public static final QuestionDetailsWrapper INSTANCE = new QuestionDetailsWrapper<>();

    @Override
    public Object apply(Object o) {
        // Wraps the question unchanged in kotlin.Result.
        Question question = (Question) o;
        Intrinsics.checkNotNullParameter(question, "it");
        return app.mapper.Results.box(question);
    }
}
