package app.sync;

import app.db.dao.CorrectChoiceCallable;
import app.db.dao.IncorrectChoiceCallable;
import app.db.dao.TestQueryDao;
import app.db.dao.TestQueryDaoImpl;

/**
 * Error fallback for recording a user's answer. Only an x0.w.e error becomes a write, and every
 * other throwable is rethrown unchanged.
 */
public final class ChoiceModeMapper<T, R> implements b1.b.t.d<Throwable, b1.b.a> {
    public final QuestionRepository repository;
    public final boolean userChoice;
    public final long userId;

    public ChoiceModeMapper(QuestionRepository questionRepository, boolean userChoice, long userId) {
        this.repository = questionRepository;
        this.userChoice = userChoice;
        this.userId = userId;
    }

    @Override
    public b1.b.a a(Throwable it) {
        b1.b.u.e.a.h completable;
        b1.b.u.e.a.h result;
        if (!(it instanceof x0.w.e)) {
            throw ChoiceModeMapper.<RuntimeException>sneakyThrow(it);
        }
        // userChoice picks between CorrectChoiceCallable and IncorrectChoiceCallable. Both get the
        // same DAO and the same id.
        if (this.userChoice) {
            TestQueryDao testQueryDao = this.repository.questionDao;
            long id = this.userId;
            CorrectChoiceCallable correctChoiceCallable = new CorrectChoiceCallable((TestQueryDaoImpl) testQueryDao, id);
            result = new b1.b.u.e.a.h(correctChoiceCallable);
        } else if (!this.userChoice) {
            TestQueryDao testQueryDao2 = this.repository.questionDao;
            long id2 = this.userId;
            IncorrectChoiceCallable incorrectChoiceCallable = new IncorrectChoiceCallable((TestQueryDaoImpl) testQueryDao2, id2);
            result = new b1.b.u.e.a.h(incorrectChoiceCallable);
        } else {
            throw new d1.d();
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
