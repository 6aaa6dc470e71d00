/*
 * Serves as the error fallback for the stored-test step of SyncTestsTask. When the lookup of the
 * job's test finds no row, it builds a test entity from the job's proto and returns a Completable
 * that inserts it, so the sync goes on with the test stored.
 */
package app.sync;

import app.db.dao.TestInsertCallable;
import app.db.dao.TestDao;
import app.db.entity.TestCore;
import app.db.entity.TestWithStats;

import dev.talladex.testsuite.core.proto.TestSuiteProto;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

/**
 * Error fallback for the stored-test lookup. Only an EmptyResultSetException becomes a completable, and every
 * other throwable is rethrown unchanged.
 */
public final class TestRetryMapper<T, R> implements io.reactivex.functions.Function<Throwable, Completable> {
    public final SyncTestsTask syncTask;

    public TestRetryMapper(SyncTestsTask syncTest) {
        this.syncTask = syncTest;
    }

    @Override
    public io.reactivex.Completable apply(Throwable it) {
        if (!(it instanceof androidx.room.EmptyResultSetException)) {
            // sneakyThrow never returns; the throw in front of it only tells the compiler that
            // this branch ends.
            throw TestRetryMapper.<RuntimeException>sneakyThrow(it);
        }
        SyncJob job = this.syncTask.job;
        TestDao testDao = job.component.owner.testDao;
        TestSuiteProto.Test testProto = job.test;
        // The stored test is missing, so a default entity is built from the proto
        long id = testProto.getId();
        long createdAt = testProto.getCreatedAt();
        long updatedAt = testProto.getUpdatedAt();
        byte[] title = testProto.getTitle().toByteArray();
        byte[] description = testProto.getDescription().toByteArray();
        String tag = testProto.getTag();
        int priority = testProto.getPriority();
        // The proto version is read twice, once into TestCore and once as the fourth argument of
        // TestWithStats, with false and null for the two arguments around it.
        Integer version = testProto.getVersion();
        TestCore core = new TestCore(createdAt, updatedAt, title, description, tag, priority, version);
        Integer statsVersion = testProto.getVersion();
        TestWithStats test = new TestWithStats(id, core, false, statsVersion, null);
        TestInsertCallable deleteEntityCallable = new TestInsertCallable(testDao, test);
        // The insert runs only when CompletableResumeNext subscribes to this result.
        return new CompletableFromCallable(deleteEntityCallable);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure removes this cast, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (E) thrown;
    }
}
