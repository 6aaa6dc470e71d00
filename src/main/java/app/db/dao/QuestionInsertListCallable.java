/*
 * Inserts a list of questions through the DAO's insertion adapter inside one transaction, so a
 * failure on any item discards them all.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class QuestionInsertListCallable implements Callable<Void> {
    public final QuestionDaoImpl dao;
    public final List questions;
    public QuestionInsertListCallable(QuestionDaoImpl dao, List questions) {
        this.dao = dao;
        this.questions = questions;
    }
    @Override
    public Void call() {
        // Throws when already inside a suspending Room transaction, before any transaction is
        // opened.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.questionInsertionAdapter.insert(questions);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
