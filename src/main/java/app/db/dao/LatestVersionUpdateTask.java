/*
 * Runs the statement held in dao.latestVersionUpdateStatement once, setting a version that may be
 * null for one test id, as a Callable that must run off the main thread. Binding happens before
 * the transaction starts. The execution commits only when it returns normally. The statement is
 * released after endTransaction on every path once the transaction has begun, so a failed update
 * is rolled back and the statement is still returned to its holder.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds latestVersion to parameter 1 and testId to parameter 2, then runs the held statement once.
 */
public class LatestVersionUpdateTask implements Callable<Void> {
        public final TestDao dao;
        public final long testId;
        /**
         * May be null; a null value is written as SQL NULL rather than as a number.
         */
        public final Integer latestVersion;

        public LatestVersionUpdateTask(TestDao dao, Integer latestVersion, long testId) {
            this.dao = dao;
            this.latestVersion = latestVersion;
            this.testId = testId;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.latestVersionUpdateStatement.acquire();
            Integer version = this.latestVersion;
            // A null version is bound with bindNull(1), because calling intValue() on it would
            // throw NullPointerException.
            if (version == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, version.intValue());
            }
            // The test id is always bound last, at position 2, whichever branch set position 1.
            statement.bindLong(2, this.testId);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is reset only for the cached statement, and endTransaction() has
                // already run by this point.
                this.dao.latestVersionUpdateStatement.release(statement);
            }
        }
    }
