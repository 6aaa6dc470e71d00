/*
 * Receives a Tests proto and returns a Completable that, on subscription, runs TestsSyncRunnable,
 * which syncs those tests inside one database transaction.
 */
package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;
import io.reactivex.internal.operators.completable.CompletableFromAction;

// Reçoit la liste des tests et procède à la synchronisation.
public final class TestsSyncMapper<T, R> implements io.reactivex.functions.Function {
  public final TestSyncRepository owner;

  public TestsSyncMapper(TestSyncRepository owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Object o) {
    TestSuiteProto.Tests testsProto = (TestSuiteProto.Tests) o;

    TestsSyncRunnable runnable = new TestsSyncRunnable(this, testsProto);
    // Nothing is synced until the returned Completable is subscribed, and each subscription runs
    // the sync again.
    return new CompletableFromAction(runnable);
  }
}
