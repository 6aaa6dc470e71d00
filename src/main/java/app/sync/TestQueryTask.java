/*
 * Runnable that reads every row of the test table through Room as a Single and hands the list to
 * TestListMapper. It then blocks the calling thread until the resulting Completable finishes.
 * blockingAwait rethrows any error, so a failure escapes run and reaches its caller, such as the
 * enclosing transaction.
 */
package app.sync;

import app.db.dao.TestDao;
import app.db.dao.TestListQueryCallable;

import java.util.Objects;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class TestQueryTask implements Runnable {
    public final TestSuiteRunnable suiteRunnable;

    public TestQueryTask(TestSuiteRunnable testSuiteRunnable) {
        this.suiteRunnable = testSuiteRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TestDao testDao = this.suiteRunnable.repository.testDao;
        Objects.requireNonNull(testDao);
        androidx.room.RoomSQLiteQuery list_query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM test", 0);

        new SingleFlatMapCompletable<>(androidx.room.RxRoom.createSingle(new TestListQueryCallable(testDao, list_query)), new TestListMapper<>(this)).blockingAwait();
    }
}
