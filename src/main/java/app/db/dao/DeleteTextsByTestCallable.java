/*
 * Deletes the text rows of one test id through the text DAO's shared delete statement, commits
 * only when the delete completes, and returns null.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's shared statement with the test id bound at index 1, between beginTransaction() and
 * endTransaction().
 */
public class DeleteTextsByTestCallable implements Callable {
   public final TextDao dao;
   public final long testId;

   public DeleteTextsByTestCallable(TextDao dao, long testId) {
      this.dao = dao;
      this.testId = testId;
   }

   @Override
   public Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
      statement.bindLong(1, this.testId);
      // Checked after binding but before beginTransaction, so a throw here leaves no transaction
      // open.
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Skipped when the delete throws, and endTransaction then rolls back.
         this.dao.database.setTransactionSuccessful();
         return null;
      } finally {
         // endTransaction() comes first, then the release below. Both steps run even when
         // executeUpdateDelete() throws.
         this.dao.database.endTransaction();
         // Mark the shared statement as free again if this was the cached one
         this.dao.deleteStatement.release(statement);
      }
   }
}
