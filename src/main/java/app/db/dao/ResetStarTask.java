package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds epochDay to parameter 1 of the held toggle statement and runs it once, returning null.
 */
public class ResetStarTask implements Callable<Void> {
    public final TestDao dao;
    public final long epochDay;

    public ResetStarTask(TestDao dao, long epochDay) {this.dao = dao; this.epochDay = epochDay;}

    @Override
    public Void call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.bookmarkToggleStatement.acquire();
        statement.bindLong(1, epochDay);
        androidx.room.RoomDatabase database = dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            androidx.room.SharedSQLiteStatement holder = dao.bookmarkToggleStatement;
            // The flag is reset only when the statement is the holder's field c.
            holder.release(statement);
        }
        return null;
    }
}
