/*
 * Removes every day-stats row of one test, across all days, by running the DAO's delete-by-test
 * statement in a transaction off the main thread.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DayTestStatsDeleteByTestCallable implements Callable {
    public final DayTestStatsDao dao;
    public final long testId;

    public DayTestStatsDeleteByTestCallable(DayTestStatsDao dao, long testId) {
        this.dao = dao;
        this.testId = testId;
    }

    /**
     * testId fills slot 1 of deleteByTestStatement. setTransactionSuccessful() is reached only if
     * executeUpdateDelete() succeeds, and statement goes back through release() in every case.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement statement = dao.deleteByTestStatement.acquire();
        statement.bindLong(1, testId);
        // On the main thread this throws before the transaction begins.
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteByTestStatement.release(statement);
        }
        return null;
    }
}
