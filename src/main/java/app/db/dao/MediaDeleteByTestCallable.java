/*
 * Runs the MediaDao's shared mediaDeleteStatement once for one test id inside a transaction, as a
 * Callable. The transaction commits only when execution returns normally, so a failure rolls back
 * and the statement is still released.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class MediaDeleteByTestCallable implements Callable<Void> {
    public final MediaDao dao;
    public final long testId;
    public MediaDeleteByTestCallable(MediaDao dao, long testId) {
        this.dao = dao;
        this.testId = testId;
    }
    @Override
    public Void call() {
        // The statement is acquired and bound before the transaction. It is released only after
        // endTransaction, even on failure.
        SupportSQLiteStatement _stmt = dao.mediaDeleteStatement.acquire();
        _stmt.bindLong(1, testId);
        // Unlike the sibling delete callables, this one checks assertNotSuspendingTransaction
        // rather than assertNotMainThread.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
            dao.mediaDeleteStatement.release(_stmt);
        }
    }
}
