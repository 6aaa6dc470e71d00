package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class UpdateByIdCallable implements Callable {
    public final long id;
    public final GroupQuestionDao dao;

    public UpdateByIdCallable(GroupQuestionDao questionDao_Impl, long j) {
        this.dao = questionDao_Impl;
        this.id = j;
    }

    /**
     * Binds id at slot 1 of deleteStatement. A throw from x() skips m(), while h() and d(acquire)
     * still run.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement acquire = dao.deleteStatement.acquire();
        acquire.bindLong(1, id);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(acquire);
        }
    }
}
