/*
 * Writes a nullable explicit-featured flag for one test by running the TestDao's cached update
 * statement inside a transaction. The Boolean becomes 1, 0 or SQL NULL before binding, and the
 * test id fills the second slot. The statement goes back to the dao once the transaction has
 * ended.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds the explicit-featured flag to parameter 1 and testId to parameter 2, then runs the held
 * statement once.
 */
public class ExplicitFeaturedUpdateTask implements Callable<Void> {
        public final TestDao dao;
        public final long testId;
        public final Boolean isExplicitlyFeaturedForStats;

        /**
         * The constructor takes the flag before testId, and binding uses the same order: the flag
         * goes to slot 1 and testId to slot 2.
         */
        public ExplicitFeaturedUpdateTask(TestDao testDao, Boolean isExplicitlyFeaturedForStats, long testId) {
            this.dao = testDao;
            this.isExplicitlyFeaturedForStats = isExplicitlyFeaturedForStats;
            this.testId = testId;
        }

        @Override
        public Void call() {
            Integer value;
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.explicitFeaturedUpdateStatement.acquire();
            // The Boolean has three states. For example, true gives 1, false gives 0, and null
            // stays null and is bound with bindNull(1) rather than being unboxed.
            Boolean flag = this.isExplicitlyFeaturedForStats;
            if (flag == null) {
                value = null;
            } else {
                value = Integer.valueOf(flag.booleanValue() ? 1 : 0);
            }
            if (value == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, value.intValue());
            }
            // testId is bound as a long, so full 64-bit ids pass without narrowing.
            statement.bindLong(2, this.testId);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                // The affected row count is discarded, and the task returns null whether or not
                // any row matched.
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                // The flag is reset only for the cached statement.
                this.dao.explicitFeaturedUpdateStatement.release(statement);
            }
        }
    }
