package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's shared statement with the test id bound at index 1, between g() and h().
 */
public class UpdateStatementCallable implements Callable {
   public final ContentDao3 dao;
   public final long testId;

   public UpdateStatementCallable(ContentDao3 dao, long testId) {
      this.dao = dao;
      this.testId = testId;
   }

   @Override
   public Object call() {
      x0.y.a.f statement = this.dao.deleteAdapter.a();
      statement.s(1, this.testId);
      this.dao.database.a();
      this.dao.database.g();

      try {
         statement.x();
         this.dao.database.m();
         return null;
      } finally {
         // h() comes first, then the release below. Both steps run even when x() throws.
         this.dao.database.h();
         // Mark the shared statement as free again if this was the cached one
         x0.w.a0 deleteAdapter = this.dao.deleteAdapter;
         if (statement == deleteAdapter.c) {
            deleteAdapter.a.set(false);
         }
      }
   }
}
