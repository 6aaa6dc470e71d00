package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class ExecuteStatementCallable implements Callable {
    public final TestDao dao;
    public ExecuteStatementCallable(TestDao bookingDao) {
        this.dao = bookingDao;
    }

    /**
     * Binds no arguments. The finally block runs h() and then hands acquire back through d(),
     * whether x() returns or throws.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement acquire = dao.latestVersionClearStatement.acquire();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
            dao.latestVersionClearStatement.release(acquire);
        }
    }
}
