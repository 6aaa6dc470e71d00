/*
 * Runs the DAO's shared star-toggle statement for one question id inside a database transaction
 * and returns null. The statement is acquired and bound before the transaction opens. It is
 * returned to starToggleStatement only after endTransaction(), so each call borrows it just for
 * its own execution.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds questionId to parameter 1 of the held star-toggle statement and runs it once, returning null.
 */
public class StarToggleTask implements Callable<Void> {
    public final QuestionDaoImpl dao;
    public final long questionId;

    public StarToggleTask(QuestionDaoImpl dao, long questionId) {this.dao = dao; this.questionId = questionId;}

    @Override
    public Void call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.starToggleStatement.acquire();
        statement.bindLong(1, questionId);
        androidx.room.RoomDatabase database = dao.database;
        // Throws on the main thread unless the database allows main-thread queries, so this must
        // run in the background.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // The flag is cleared only if this exact statement is the cached one.
            dao.starToggleStatement.release(statement);
        }
        return null;
    }
}
