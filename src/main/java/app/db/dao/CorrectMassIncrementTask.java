/*
 * Runs the question DAO's mass increment update for one question as its own transaction, off the
 * main thread, and returns null. The shared statement is acquired and bound before the transaction
 * and released after it ends, whether or not the update succeeds.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds questionId to parameter 1 of the held increment statement and runs it once.
 */
public class CorrectMassIncrementTask implements Callable<Void> {
        public final QuestionDaoImpl dao;
        /**
         * The only argument, bound to parameter 1.
         */
        public final long questionId;

        public CorrectMassIncrementTask(QuestionDaoImpl questionDao, long questionId) {
            this.dao = questionDao;
            this.questionId = questionId;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.correctMassIncrementStatement.acquire();
            statement.bindLong(1, this.questionId);
            // Throws when called on the main thread, before the transaction begins.
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // setTransactionSuccessful() follows only a normal return from
                // executeUpdateDelete(), and endTransaction() runs on every path.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is cleared only when the statement handed out is the cached one.
                this.dao.correctMassIncrementStatement.release(statement);
            }
        }
    }
