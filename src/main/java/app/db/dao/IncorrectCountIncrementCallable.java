/*
 * Applies DayTestStatsDao's incorrect-count increment statement for one day and one test inside a
 * Room transaction. It acquires the shared statement, binds both keys, and releases the statement
 * after the transaction ends.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class IncorrectCountIncrementCallable implements Callable {
    public final long epochDay;
    public final DayTestStatsDao dao;
    public final long testId;

    /**
     * The constructor takes epochDay and then testId, matching bind slots 1 and 2.
     */
    public IncorrectCountIncrementCallable(DayTestStatsDao dao, long epochDay, long testId) {
        this.dao = dao;
        this.epochDay = epochDay;
        this.testId = testId;
    }

    /**
     * Slot 1 takes epochDay and slot 2 testId on incrementIncorrectStatement.
     * setTransactionSuccessful() is reached only after executeUpdateDelete() succeeds, while
     * endTransaction() and release() always run.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement statement = dao.incrementIncorrectStatement.acquire();
        statement.bindLong(1, epochDay);
        statement.bindLong(2, testId);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.incrementIncorrectStatement.release(statement);
        }
        // This line is reached only when the try block completes, and the row count from
        // executeUpdateDelete is not returned.
        return null;
    }
}
