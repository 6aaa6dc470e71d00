package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class UpdateRangeCallable implements Callable {
    public final DayTestStatsDao dao;
    public final long startId;
    public final long endId;

    public UpdateRangeCallable(DayTestStatsDao dao, long startId, long endId) {
        this.dao = dao;
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * startId goes to slot 1 and endId to slot 2. m() runs only if x() did not throw; h() and
     * d(acquire) run either way.
     */
    @Override
    public Object call() {
        final SupportSQLiteStatement acquire = dao.incrementCorrectStatement.acquire();
        acquire.bindLong(1, startId);
        acquire.bindLong(2, endId);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.incrementCorrectStatement.release(acquire);
        }
        return null;
    }
}
