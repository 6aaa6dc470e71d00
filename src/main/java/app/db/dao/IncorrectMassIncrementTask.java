/*
 * Runs QuestionDaoImpl's incorrect-mass increment statement for a single question inside a Room
 * transaction. It borrows the shared compiled statement and returns it once the transaction is
 * closed.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds questionId to parameter 1 of the held increment statement and runs it once.
 */
public class IncorrectMassIncrementTask implements Callable<Void> {
        public final QuestionDaoImpl dao;
        public final long questionId;

        public IncorrectMassIncrementTask(QuestionDaoImpl questionDao, long questionId) {
            this.dao = questionDao;
            this.questionId = questionId;
        }

        @Override
        public Void call() {
            // The statement is borrowed from the dao and bound before the transaction starts.
            // After release, the same compiled object can serve later calls.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.incorrectMassIncrementStatement.acquire();
            statement.bindLong(1, this.questionId);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                // The affected row count is ignored, and the task returns null.
                statement.executeUpdateDelete();
                // setTransactionSuccessful() is reached only after executeUpdateDelete() returns,
                // while endTransaction() in finally runs regardless.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is cleared only when the statement equals the cached one.
                this.dao.incorrectMassIncrementStatement.release(statement);
            }
        }
    }
