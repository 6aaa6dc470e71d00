package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

// Modèle de synchronisation d'une liste de tests.
public final class TestsSyncRunnable implements io.reactivex.functions.Action {
  public final TestsSyncMapper owner;
  public final TestSuiteProto.Tests testsProto;

  public TestsSyncRunnable(TestsSyncMapper owner, TestSuiteProto.Tests tests)
  {
    this.owner = owner;
    this.testsProto = tests;
  }

  // Lance la tâche de synchronisation sur la base de données.
  @Override
  public final void run() {
    // Each call hands database.runInTransaction a new TestsSyncTask that reads testsProto from this runnable.
    owner.owner.database.runInTransaction(new TestsSyncTask(this));
  }
}
