/*
 * Maps sync inputs to RxJava Completables that act on stored tests. Each Completable wraps a
 * callable or action, so none of the work runs until it is subscribed. Kind 2 builds a TestEntity
 * from the protobuf test of a SyncTestsTask job and wraps a TestUpdateTask. Kind 1 wraps an
 * ExplicitFeaturedUpdateTask with the negation of a test's featured flag. Kind 0 checks a stored
 * TestWithStats against the synced test list and returns a DeleteTestAction, a
 * LatestVersionResetTask, or an empty Completable.
 */
package unnamed;

import app.db.dao.TestUpdateTask;
import app.db.dao.LatestVersionResetTask;
import app.db.dao.TestDao;
import app.db.dao.ExplicitFeaturedUpdateTask;
import app.db.entity.TestCore;
import app.db.entity.TestEntity;
import app.db.entity.TestWithStats;
import app.mapper.TestDomainMapper;
import app.sync.DeleteTestAction;
import app.sync.SyncTestsTask;
import app.sync.TestListMapper;
import app.sync.TestSyncRepository;
import app.sync.ToggleFlagMapper;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class TestSyncFunction<T, R> implements io.reactivex.functions.Function {
    public final int kind;
    /**
     * The expected class depends on kind: SyncTestsTask for 2, ToggleFlagMapper for 1, and
     * TestListMapper for 0.
     */
    public final Object source;

    public TestSyncFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        io.reactivex.Completable completable;
        switch (kind) {

            default:
                throw null;

            case 2:
                TestDao testDao = ((SyncTestsTask) source).job.component.owner.testDao;
                // Kind 2 ignores obj and takes everything from the job held by the source.
                TestSuiteProto.Test test = ((SyncTestsTask) source).job.test;
                long id = test.getId();
                // The title and description are passed as the byte arrays returned by toByteArray.
                TestCore testCore = new TestCore(test.getCreatedAt(), test.getUpdatedAt(), test.getTitle().toByteArray(), test.getDescription().toByteArray(), test.getTag(), test.getPriority(), test.getVersion());
                TestEntity testEntity = new TestEntity(id, testCore);
                // requireNonNull makes a null DAO fail while the Completable is being built, not
                // later when it runs.
                Objects.requireNonNull(testDao);
                return new CompletableFromCallable(new TestUpdateTask(testDao, testEntity));

            case 1:
                TestWithStats testWithStats = (TestWithStats) obj;
                TestDao testDao2 = ((ToggleFlagMapper) source).repository.testDao;
                long testId = ((ToggleFlagMapper) source).testId;
                // Reads the current featured flag through the domain mapper and negates it. A
                // featured test gives false, and a test that is not featured gives true.
                Boolean featured = !TestDomainMapper.toDomain$default(TestDomainMapper.INSTANCE, testWithStats, null, null, null, null, null, 31).isFeatured();

                Objects.requireNonNull(testDao2);
                return new CompletableFromCallable(new ExplicitFeaturedUpdateTask(testDao2, featured, testId));

            case 0:
                TestWithStats testWithStats2 = (TestWithStats) obj;
                List<TestSuiteProto.Test> testsList = ((TestListMapper) source).runner.suiteRunnable.tests.getTestsList();
                // only tests that are missing from the synced list are handled
                boolean notListed = true;
                // An empty synced list leaves notListed true, so every stored test counts as
                // missing.
                if (!testsList.isEmpty()) {
                    Iterator<TestSuiteProto.Test> it = testsList.iterator();
                    while (it.hasNext()) {
                        TestSuiteProto.Test test2 = it.next();
                        // The scan stops at the first synced test whose id equals the stored
                        // test's id.
                        if (test2.getId() == testWithStats2.id) {
                            notListed = false;
                            break;
                        }
                    }
                }
                // Tests found in the synced list get the shared CompletableEmpty.INSTANCE and no task.
                // Missing tests get a counter update when questionCount is null, and a question
                // reset otherwise.
                if (notListed) {
                    // Example: a missing test whose core.version is null gets a DeleteTestAction
                    // with true as its third argument. One whose version is 3 gets a
                    // LatestVersionResetTask for its id.
                    if (testWithStats2.core.version == null) {
                        TestSyncRepository repository = ((TestListMapper) source).runner.suiteRunnable.repository;
                        Objects.requireNonNull(repository);
                        completable = new CompletableFromAction(new DeleteTestAction(repository, testWithStats2.id, true));
                    } else {
                        TestDao testDao3 = ((TestListMapper) source).runner.suiteRunnable.repository.testDao;
                        Objects.requireNonNull(testDao3);
                        completable = new CompletableFromCallable(new LatestVersionResetTask(testDao3, testWithStats2.id));
                    }
                } else {
                    completable = CompletableEmpty.INSTANCE;
                }
        }
        // Only kind 0 reaches this return, because kinds 1 and 2 return inside their branches and
        // other kinds throw NullPointerException.
        return completable;
    }
}
