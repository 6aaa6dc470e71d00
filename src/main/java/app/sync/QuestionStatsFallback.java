/*
 * Used as an error-recovery function on a Completable. The repository, answer flag and question id
 * captured at construction choose which DAO task to wrap. The returned CompletableFromCallable
 * replaces the failed completable with a write against the same question.
 */
package app.sync;

import app.db.dao.CorrectMassIncrementTask;
import app.db.dao.IncorrectMassIncrementTask;
import app.db.dao.QuestionDao;
import app.db.dao.QuestionDaoImpl;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

/**
 * Error fallback for recording a user's answer. Only an EmptyResultSetException becomes a write, and every
 * other throwable is rethrown unchanged.
 */
public final class QuestionStatsFallback<T, R> implements io.reactivex.functions.Function<Throwable, Completable> {
    public final QuestionRepository repository;
    public final boolean isCorrect;
    public final long questionId;

    public QuestionStatsFallback(QuestionRepository questionRepository, boolean isCorrect, long questionId) {
        this.repository = questionRepository;
        this.isCorrect = isCorrect;
        this.questionId = questionId;
    }

    @Override
    public io.reactivex.Completable apply(Throwable it) {
        CompletableFromCallable result;
        // Errors of any other type leave through sneakyThrow, so downstream sees the original
        // throwable itself, with no wrapper.
        if (!(it instanceof androidx.room.EmptyResultSetException)) {
            throw QuestionStatsFallback.<RuntimeException>sneakyThrow(it);
        }
        // isCorrect picks between ResetCorrectCountTask and ResetIncorrectCountTask. Both get the
        // same DAO and the same id.
        if (this.isCorrect) {
            QuestionDao questionDao = this.repository.questionDao;
            long id = this.questionId;
            // The DAO is cast to QuestionDaoImpl, so any other QuestionDao implementation throws
            // ClassCastException here before any write is built.
            CorrectMassIncrementTask correctChoiceCallable = new CorrectMassIncrementTask((QuestionDaoImpl) questionDao, id);
            result = new CompletableFromCallable(correctChoiceCallable);
        } else if (!this.isCorrect) {
            QuestionDao questionDao = this.repository.questionDao;
            long id = this.questionId;
            // Same cast and same id as the correct branch; only the task class differs.
            IncorrectMassIncrementTask incorrectChoiceCallable = new IncorrectMassIncrementTask((QuestionDaoImpl) questionDao, id);
            result = new CompletableFromCallable(incorrectChoiceCallable);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The write is deferred: it runs only when the returned completable is subscribed.
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased, so the throwable is rethrown as it is; the RuntimeException return
        // type lets the caller write throw.
        throw (E) thrown;
    }
}
