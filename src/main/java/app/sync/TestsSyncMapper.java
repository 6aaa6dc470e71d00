package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

// Reçoit la liste des tests et procède à la synchronisation.
public final class TestsSyncMapper<T, R> implements b1.b.t.d {
  public final TestSyncRepository owner;

  public TestsSyncMapper(TestSyncRepository owner) {
    this.owner = owner;
  }

  @Override
  public Object a(Object o) {
    TestSuiteProto.Tests testsProto = (TestSuiteProto.Tests) o;

    TestsSyncRunnable runnable = new TestsSyncRunnable(this, testsProto);
    // Each emitted Tests list gets its own runnable that holds that list.
    return new b1.b.u.e.a.g(runnable);
  }
}
