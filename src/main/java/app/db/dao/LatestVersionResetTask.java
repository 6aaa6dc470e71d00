/*
 * Runs the statement held in dao.latestVersionResetStatement once for a single test id, as a
 * Callable that must run off the main thread, which assertNotMainThread checks. The statement is
 * acquired and bound first. The execution sits inside a transaction that commits only when the
 * update returns normally. The statement goes back to its holder after the transaction has ended,
 * on every path once the transaction has begun.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds testId to parameter 1 of the held latest-version reset statement and runs it once.
 */
public class LatestVersionResetTask implements Callable<Void> {
        public final TestDao dao;
        public final long testId;

        public LatestVersionResetTask(TestDao testDao, long testId) {this.dao = testDao; this.testId = testId;}

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.latestVersionResetStatement.acquire();
            statement.bindLong(1, testId);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // setTransactionSuccessful() follows only a normal executeUpdateDelete(), and
                // endTransaction() runs regardless.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is reset only for the cached statement.
                this.dao.latestVersionResetStatement.release(statement);
            }
        }
    }
