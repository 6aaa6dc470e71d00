/*
 * Runs TestDao's shared version-reset statement for one test id inside a transaction and returns
 * null. The statement is acquired from versionResetStatement and bound before the transaction
 * starts. It is returned to the same holder only after endTransaction(), so the holder can hand it
 * out again.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds testId to parameter 1 of the held version-reset statement and runs it once.
 */
public class VersionResetTask implements Callable<Void> {
        public final TestDao dao;
        public final long testId;

        public VersionResetTask(TestDao testDao, long testId) {
            this.dao = testDao;
            this.testId = testId;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.versionResetStatement.acquire();
            statement.bindLong(1, this.testId);
            // Throws when called on the main thread, unless allowed, before the transaction opens.
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if executeUpdateDelete() returns, and endTransaction() still runs on
                // failure.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is cleared only when the statement is the cached one.
                this.dao.versionResetStatement.release(statement);
            }
        }
    }
