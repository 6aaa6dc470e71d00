package app.db.dao;

import java.util.concurrent.Callable;

import x0.y.a.f;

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
        f fVar = dao.clearStatement.a();
        fVar.s(1, id);
        dao.database.a();
        dao.database.g();
        try {
            fVar.x();
            dao.database.m();
        } finally {
            dao.database.h();
            dao.clearStatement.d(fVar);
        }
        return null;
    }
}
