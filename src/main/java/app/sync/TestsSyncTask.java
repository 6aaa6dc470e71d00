package app.sync;

import app.db.dao.ExecuteStatementCallable;
import app.db.dao.TestDao;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.Iterator;

// Modèle de transaction pour la liste de tests.
public final class TestsSyncTask implements Runnable {
  public final TestsSyncRunnable owner;

  public TestsSyncTask(TestsSyncRunnable owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Index 0 must run before index 1, so the statement executes before any test is synced.
    b1.b.a[] testFlow = new b1.b.a[2];

    // Requête sans réponse.
    TestDao testDao = owner.owner.owner.testDao;
    testFlow[0] = new b1.b.u.e.a.h(new ExecuteStatementCallable(testDao));

    // Synchronise tous les tests.
    TestSuiteProto.Tests testsProto = owner.testsProto;
    b1.b.e tests = b1.b.e.f(testsProto.getTestsList());
    b1.b.u.e.d.j syncAll = new b1.b.u.e.d.j(tests, new TestSyncMapper<>(this), false);

    // Puis exécute TestSuiteRunnable sur la liste de tests.
    b1.b.u.e.a.g afterSync = new b1.b.u.e.a.g(new TestSuiteRunnable(owner.owner.owner, testsProto));
    testFlow[1] = new b1.b.u.e.a.c(syncAll, afterSync);

    // Exécute chaque étape de façon bloquante, dans l'ordre.
    Iterator iterator = d1.n.g.o(testFlow).iterator();
    // Steps run one after another on the calling thread. If a step's b() throws, the loop ends and
    // the later steps are skipped.
    while (iterator.hasNext()) {
      ((b1.b.a) iterator.next()).b();
    }
  }
}
