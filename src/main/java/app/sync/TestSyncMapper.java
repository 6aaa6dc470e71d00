/*
 * For each test proto, builds a Completable that looks up the local row with testDao.findById and
 * then updates its version data through TestCoreMapper. If the lookup errors, the error goes to
 * TestFallbackMapper, which inserts the test when no row existed.
 */
package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

// Effectue la synchronisation d'un test.
public final class TestSyncMapper<T, R> implements io.reactivex.functions.Function {
  public final TestsSyncTask owner;

  public TestSyncMapper(TestsSyncTask owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Object o) {
    TestSuiteProto.Test testProto = (TestSuiteProto.Test) o;

    // The owner chain runs TestsSyncTask, TestsSyncRunnable, TestsSyncMapper, TestSyncRepository.
    var single = owner.owner.owner.owner.testDao.findById(testProto.getId());

    // Transforme le core test.
    TestCoreMapper mapperTest = new TestCoreMapper<>(this, testProto);
    SingleFlatMapCompletable mapped = new SingleFlatMapCompletable<>(single, mapperTest);
    // En cas d'erreur, bascule sur le transformateur de secours.
    TestFallbackMapper fall = new TestFallbackMapper<>(this, testProto);

    // CompletableResumeNext calls the fallback on any error, including one from the update, and
    // TestFallbackMapper rethrows everything except EmptyResultSetException.
    return new CompletableResumeNext(mapped, fall);
  }
}
