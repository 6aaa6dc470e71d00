package app.sync;

import app.db.dao.TestDao;
import app.db.dao.TestListQueryCallable;

import java.util.Objects;

public final class TestQueryTask implements Runnable {
    public final TestSuiteRunnable suiteRunnable;

    public TestQueryTask(TestSuiteRunnable testSuiteRunnable) {
        this.suiteRunnable = testSuiteRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TestDao testDao = this.suiteRunnable.repository.testDao;
        // Fails with NullPointerException before building the query if the repository holds no
        // DAO.
        Objects.requireNonNull(testDao);
        x0.w.v list_query = x0.w.v.B("SELECT * FROM test", 0);

        // The query result goes through TestListMapper, which gets this task so later steps can
        // reach the suite and its repository.
        new b1.b.u.e.f.o<>(x0.w.x.a(new TestListQueryCallable(testDao, list_query)), new TestListMapper<>(this)).b();
    }
}
