package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class MediaDeleteByIdCallable implements Callable<Void> {
    public final MediaDao dao;
    public final long mediaId;
    public MediaDeleteByIdCallable(MediaDao dao, long mediaId) {
        this.dao = dao;
        this.mediaId = mediaId;
    }
    @Override
    public Void call() {
        // The statement is acquired and bound before the transaction. It is released only after
        // endTransaction, even on failure.
        SupportSQLiteStatement _stmt = dao.mediaDeleteStatement.acquire();
        _stmt.bindLong(1, mediaId);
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
