package app.db.dao;

import java.util.concurrent.Callable;

import x0.y.a.f;

public class ExecuteStatementCallable implements Callable {
    public final TestDao dao;
    public ExecuteStatementCallable(TestDao bookingDao) {
        this.dao = bookingDao;
    }

    /**
     * Binds no arguments. The finally block runs h() and then hands acquire back through d(),
     * whether x() returns or throws.
     */
    @Override
    public Object call() {
        f acquire = dao.testLatestVersionClearStatement.a();
        dao.database.a();
        dao.database.g();
        try {
            acquire.x();
            dao.database.m();
            return null;
        } finally {
            dao.database.h();
            dao.testLatestVersionClearStatement.d(acquire);
        }
    }
}
