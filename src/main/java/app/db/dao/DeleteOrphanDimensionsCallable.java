/*
 * Runs the dimension DAO's orphan-delete statement once in its own transaction and returns null.
 * No arguments are bound, so the statement's SQL alone decides which rows are removed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteOrphanDimensionsCallable implements Callable<Void> {
    public final DimensionDaoImpl dao;
    public DeleteOrphanDimensionsCallable(DimensionDaoImpl dao) {
        this.dao = dao;
    }
    @Override
    public Void call() {
        // The pooled statement runs with no arguments bound.
        SupportSQLiteStatement _stmt = dao.orphanDeleteStatement.acquire();
        // Room's check against use from a suspending-transaction context; it throws before any
        // transaction starts.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // The statement goes back to the pool only after the transaction ends, including when
            // execution throws.
            dao.database.endTransaction();
            dao.orphanDeleteStatement.release(_stmt);
        }
    }
}
