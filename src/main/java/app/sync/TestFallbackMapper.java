/*
 * Error handler for the local lookup of one test. When the error is EmptyResultSetException,
 * meaning no row was found, apply builds a TestWithStats from the proto and returns a deferred
 * insert Completable. Any other error is rethrown unchanged, so the stream still fails.
 */
package app.sync;

import app.db.dao.TestInsertCallable;
import app.db.dao.TestDao;
import app.db.entity.TestCore;
import app.db.entity.TestWithStats;

import dev.talladex.testsuite.core.proto.TestSuiteProto;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

// Transformateur de secours.
public final class TestFallbackMapper<T, R> implements io.reactivex.functions.Function {
  public final TestSyncMapper owner;
  public final TestSuiteProto.Test test;

  public TestFallbackMapper(TestSyncMapper owner, TestSuiteProto.Test test)
  {
    this.owner = owner;
    this.test = test;
  }

  @Override
  public Object apply(Object o) {
    Throwable it = (Throwable) o;

    // Si impossible de récupérer l'entité.
    if (it instanceof androidx.room.EmptyResultSetException) {
      // Same five-level owner chain as TestCoreMapper, ending at TestSyncRepository.testDao.
      TestDao testDao = owner.owner.owner.owner.owner.testDao;
      TestSuiteProto.Test testProto = test;
      long id = testProto.getId();
      long createdAt = testProto.getCreatedAt();
      long updatedAt = testProto.getUpdatedAt();
      // Title and description are stored as raw byte arrays from toByteArray, not as strings.
      byte[] title = testProto.getTitle().toByteArray();
      byte[] description = testProto.getDescription().toByteArray();
      String tag = testProto.getTag();
      int priority = testProto.getPriority();
      Integer version = testProto.getVersion();
      TestCore testCore = new TestCore(createdAt, updatedAt, title, description, tag, priority, version);
      Integer entityVersion = testProto.getVersion();
      TestWithStats entity = new TestWithStats(id, testCore, false, entityVersion, null);
      // TestCore was built with the version, but it is cleared here, so only the fourth
      // TestWithStats argument keeps the proto version.
      entity.core.version = null;

      return new CompletableFromCallable(new TestInsertCallable(testDao, entity));
    }

    // sneakyThrow never returns; the throw keyword only satisfies the compiler's return check.
    throw sneakyThrow(it);
  }

  // Relance l'erreur telle quelle, sans l'envelopper.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is erased at runtime, so the original Throwable, checked or not, propagates
    // unwrapped.
    throw (E) thrown;
  }
}
