/*
 * Applies the DAO's increment-correct update for one test on one epoch day as a single transaction
 * off the main thread. The shared statement is borrowed from the DAO for the call and handed back
 * afterwards.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class CorrectCountIncrementCallable implements Callable {
    public final DayTestStatsDao dao;
    /**
     * Bound to parameter 1 and testId to parameter 2, so this order must match the placeholders of
     * the increment statement.
     */
    public final long epochDay;
    public final long testId;

    public CorrectCountIncrementCallable(DayTestStatsDao dao, long epochDay, long testId) {
        this.dao = dao;
        this.epochDay = epochDay;
        this.testId = testId;
    }

    /**
     * epochDay goes to slot 1 and testId to slot 2. setTransactionSuccessful() runs only if
     * executeUpdateDelete() did not throw; endTransaction() and release(statement) run either way.
     */
    @Override
    public Object call() {
        final SupportSQLiteStatement statement = dao.incrementCorrectStatement.acquire();
        statement.bindLong(1, epochDay);
        statement.bindLong(2, testId);
        // A throw from this check leaves no transaction open.
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.incrementCorrectStatement.release(statement);
        }
        return null;
    }
}
