package app.sync;

import app.db.dao.CorrectMassIncrementTask;
import app.db.dao.IncorrectMassIncrementTask;
import app.db.dao.QuestionDao;
import app.db.dao.QuestionDaoImpl;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

/**
 * Error fallback for recording a user's answer. Only an x0.w.e error becomes a write, and every
 * other throwable is rethrown unchanged.
 */
public final class ChoiceModeMapper<T, R> implements io.reactivex.functions.Function<Throwable, Completable> {
    public final QuestionRepository repository;
    public final boolean userChoice;
    public final long userId;

    public ChoiceModeMapper(QuestionRepository questionRepository, boolean userChoice, long userId) {
        this.repository = questionRepository;
        this.userChoice = userChoice;
        this.userId = userId;
    }

    @Override
    public io.reactivex.Completable apply(Throwable it) {
        CompletableFromCallable completable;
        CompletableFromCallable result;
        if (!(it instanceof androidx.room.EmptyResultSetException)) {
            throw ChoiceModeMapper.<RuntimeException>sneakyThrow(it);
        }
        // userChoice picks between CorrectChoiceCallable and IncorrectChoiceCallable. Both get the
        // same DAO and the same id.
        if (this.userChoice) {
            QuestionDao testQueryDao = this.repository.questionDao;
            long id = this.userId;
            CorrectMassIncrementTask correctChoiceCallable = new CorrectMassIncrementTask((QuestionDaoImpl) testQueryDao, id);
            result = new CompletableFromCallable(correctChoiceCallable);
        } else if (!this.userChoice) {
            QuestionDao testQueryDao2 = this.repository.questionDao;
            long id2 = this.userId;
            IncorrectMassIncrementTask incorrectChoiceCallable = new IncorrectMassIncrementTask((QuestionDaoImpl) testQueryDao2, id2);
            result = new CompletableFromCallable(incorrectChoiceCallable);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The write is deferred: it runs only when the returned completable is subscribed.
        completable = result;
        return completable;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
