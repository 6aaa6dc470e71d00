package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds epochDay to parameter 1 of the held clear statement and runs it once, returning null.
 */
public class ResetAnswersTask implements Callable<Void> {
    public final QuestionDaoImpl dao;
    public final long epochDay;

    public ResetAnswersTask(QuestionDaoImpl dao, long epochDay) {this.dao = dao; this.epochDay = epochDay;}

    @Override
    public Void call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.clearStatement.acquire();
        statement.bindLong(1, epochDay);
        androidx.room.RoomDatabase database = dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            androidx.room.SharedSQLiteStatement holder = dao.clearStatement;
            // The flag is cleared only if the holder handed out this exact statement as c.
            holder.release(statement);
        }
        return null;
    }
}
