package app.db.dao;

import java.util.concurrent.Callable;

import x0.y.a.f;

public class UpdateByIdCallable implements Callable {
    public final long id;
    public final QuestionDao dao;

    public UpdateByIdCallable(QuestionDao questionDao_Impl, long j) {
        this.dao = questionDao_Impl;
        this.id = j;
    }

    /**
     * Binds id at slot 1 of deleteStatement. A throw from x() skips m(), while h() and d(acquire)
     * still run.
     */
    @Override
    public Object call() {
        f acquire = dao.deleteStatement.a();
        acquire.s(1, id);
        dao.database.a();
        dao.database.g();
        try {
            acquire.x();
            dao.database.m();
            return null;
        } finally {
            dao.database.h();
            dao.deleteStatement.d(acquire);
        }
    }
}
