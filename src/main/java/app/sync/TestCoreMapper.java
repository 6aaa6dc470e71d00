/*
 * Success branch of TestSyncMapper, run once the local test row is found. apply ignores the found
 * value and returns a deferred Completable that runs LatestVersionUpdateTask with the proto's
 * version and id against TestDao.
 */
package app.sync;

import app.db.dao.TestDao;
import app.db.dao.LatestVersionUpdateTask;

import dev.talladex.testsuite.core.proto.TestSuiteProto;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

// Transformateur de test.
public final class TestCoreMapper<T, R> implements io.reactivex.functions.Function {
  public final TestSyncMapper owner;
  public final TestSuiteProto.Test test;

  public TestCoreMapper(TestSyncMapper owner, TestSuiteProto.Test test)
  {
    this.owner = owner;
    this.test = test;
  }

  @Override
  public Object apply(Object it) {
    // TestDao is reached through TestSyncMapper, TestsSyncTask, TestsSyncRunnable, TestsSyncMapper
    // and then TestSyncRepository.
    TestDao testDao = owner.owner.owner.owner.owner.testDao;
    long key = test.getId();
    Integer currentVersion = test.getVersion();

    LatestVersionUpdateTask task = new LatestVersionUpdateTask(testDao, currentVersion, key);
    return new CompletableFromCallable(task);
  }
}
