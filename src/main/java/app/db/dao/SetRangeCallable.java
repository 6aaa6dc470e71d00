package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class SetRangeCallable implements Callable {
    public final long startId;
    public final DayTestStatsDao dao;
    public final long endId;

    public SetRangeCallable(DayTestStatsDao dao, long startId, long endId) {
        this.dao = dao;
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * Slot 1 takes startId and slot 2 endId on deleteStatement. m() is reached only after x()
     * succeeds, while h() and d() always run.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement acquire = dao.incrementIncorrectStatement.acquire();
        acquire.bindLong(1, startId);
        acquire.bindLong(2, endId);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.incrementIncorrectStatement.release(acquire);
        }
        return null;
    }
}
