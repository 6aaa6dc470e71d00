package app.sync;

import app.db.dao.LatestVersionClearCallable;
import app.db.dao.TestDao;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.Iterator;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import kotlin.collections.CollectionsKt;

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
    Completable[] testFlow = new Completable[2];

    // Requête sans réponse.
    TestDao testDao = owner.owner.owner.testDao;
    testFlow[0] = new CompletableFromCallable(new LatestVersionClearCallable(testDao));

    // Synchronise tous les tests.
    TestSuiteProto.Tests testsProto = owner.testsProto;
    Observable tests = Observable.fromIterable(testsProto.getTestsList());
    ObservableFlatMapCompletableCompletable syncAll = new ObservableFlatMapCompletableCompletable(tests, new TestSyncMapper<>(this), false);

    // Puis exécute TestSuiteRunnable sur la liste de tests.
    CompletableFromAction afterSync = new CompletableFromAction(new TestSuiteRunnable(owner.owner.owner, testsProto));
    testFlow[1] = new CompletableAndThenCompletable(syncAll, afterSync);

    // Exécute chaque étape de façon bloquante, dans l'ordre.
    Iterator iterator = CollectionsKt.listOf(testFlow).iterator();
    // Steps run one after another on the calling thread. If a step's blockingAwait() throws, the loop ends and
    // the later steps are skipped.
    while (iterator.hasNext()) {
      ((Completable) iterator.next()).blockingAwait();
    }
  }
}
