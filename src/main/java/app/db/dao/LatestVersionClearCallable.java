/*
 * Runs TestDao's argument-free latest-version clear statement inside a Room transaction. It
 * borrows the shared statement from the dao and returns it afterward.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class LatestVersionClearCallable implements Callable {
    public final TestDao dao;
    public LatestVersionClearCallable(TestDao testDao) {
        this.dao = testDao;
    }

    /**
     * Binds no arguments. The finally block runs endTransaction() and then hands statement back
     * through release(), whether executeUpdateDelete() returns or throws.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement statement = dao.latestVersionClearStatement.acquire();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            // The Callable result is null, and the update count is dropped.
            return null;
        } finally {
            dao.database.endTransaction();
            dao.latestVersionClearStatement.release(statement);
        }
    }
}
