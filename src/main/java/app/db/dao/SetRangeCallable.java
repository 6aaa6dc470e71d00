package app.db.dao;

import java.util.concurrent.Callable;

import x0.y.a.f;

public class SetRangeCallable implements Callable {
    public final long startId;
    public final TestDao2 dao;
    public final long endId;

    public SetRangeCallable(TestDao2 dao, long startId, long endId) {
        this.dao = dao;
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * Slot 1 takes startId and slot 2 endId on deleteStatement. m() is reached only after x()
     * succeeds, while h() and d() always run.
     */
    @Override
    public Object call() {
        f acquire = dao.deleteStatement.a();
        acquire.s(1, startId);
        acquire.s(2, endId);
        dao.database.a();
        dao.database.g();
        try {
            acquire.x();
            dao.database.m();
        } finally {
            dao.database.h();
            dao.deleteStatement.d(acquire);
        }
        return null;
    }
}
