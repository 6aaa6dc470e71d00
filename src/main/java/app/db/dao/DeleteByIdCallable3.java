package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteByIdCallable3 implements Callable {
    public final DayTestStatsDao dao;
    public final long id;

    public DeleteByIdCallable3(DayTestStatsDao dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    /**
     * id fills slot 1 of clearStatement. m() is reached only if x() succeeds, and fVar goes back
     * through d() in every case.
     */
    @Override
    public Object call() {
        SupportSQLiteStatement fVar = dao.deleteByTestStatement.acquire();
        fVar.bindLong(1, id);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            fVar.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteByTestStatement.release(fVar);
        }
        return null;
    }
}
