package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteByIdCallable3 implements Callable {
    public final TestDao2 dao;
    public final long id;

    public DeleteByIdCallable3(TestDao2 dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    /**
     * id fills slot 1 of clearStatement. m() is reached only if x() succeeds, and fVar goes back
     * through d() in every case.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement fVar = dao.clearStatement.acquire();
        fVar.bindLong(1, id);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            fVar.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.clearStatement.release(fVar);
        }
        return null;
    }
}
