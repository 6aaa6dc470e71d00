/*
 * Runs the test DAO's bookmark toggle statement for one test inside its own transaction, off the
 * main thread.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds testId to parameter 1 of the held toggle statement and runs it once, returning null.
 */
public class BookmarkToggleTask implements Callable<Void> {
    public final TestDao dao;
    public final long testId;

    public BookmarkToggleTask(TestDao dao, long testId) {this.dao = dao; this.testId = testId;}

    @Override
    public Void call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.bookmarkToggleStatement.acquire();
        statement.bindLong(1, testId);
        androidx.room.RoomDatabase database = dao.database;
        // Throws before the transaction opens when the caller is on the main thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Commits only if the update returned normally; otherwise endTransaction rolls it
            // back.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // The flag is reset only when the statement is the cached one.
            dao.bookmarkToggleStatement.release(statement);
        }
        return null;
    }
}
