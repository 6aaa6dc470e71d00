/*
 * Deletes the rows for one test id through TestDao's shared delete statement inside a transaction
 * and returns null. The statement is acquired and bound first, and then the transaction runs the
 * update. The finally block ends the transaction before handing the statement back to
 * deleteStatement for reuse.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds testId to parameter 1 of the held delete statement and runs it once.
 */
public class TestDeleteTask implements Callable<Void> {
        public final TestDao dao;
        public final long testId;

        public TestDeleteTask(TestDao testDao, long testId) {
            this.dao = testDao;
            this.testId = testId;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
            statement.bindLong(1, this.testId);
            // Throws on the main thread unless main-thread queries are allowed, before any
            // transaction is opened.
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // setTransactionSuccessful() runs only after executeUpdateDelete() returns, and
                // endTransaction() runs on every path.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is cleared only for the cached statement.
                this.dao.deleteStatement.release(statement);
            }
        }
    }
