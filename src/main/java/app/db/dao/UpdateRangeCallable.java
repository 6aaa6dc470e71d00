package app.db.dao;

import java.util.concurrent.Callable;

import x0.y.a.f;

public class UpdateRangeCallable implements Callable {
    public final TestDao2 dao;
    public final long startId;
    public final long endId;

    public UpdateRangeCallable(TestDao2 dao, long startId, long endId) {
        this.dao = dao;
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * startId goes to slot 1 and endId to slot 2. m() runs only if x() did not throw; h() and
     * d(acquire) run either way.
     */
    @Override
    public Object call() {
        final f acquire = dao.updateStatement.a();
        acquire.s(1, startId);
        acquire.s(2, endId);
        dao.database.a();
        dao.database.g();
        try {
            acquire.x();
            dao.database.m();
        } finally {
            dao.database.h();
            dao.updateStatement.d(acquire);
        }
        return null;
    }
}
