/*
 * Inserts a caller-supplied list in one transaction through TextDao's insertionAdapter. Either the
 * whole list commits, or, if insert throws, the transaction ends without being marked successful
 * and none of the list is kept.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list through the DAO's insertionAdapter between beginTransaction() and
 * endTransaction().
 */
public class TextInsertCallable implements Callable {
   public final TextDao dao;
   public final List entities;

   public TextInsertCallable(TextDao dao, List entities) {
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public Object call() {
      // Throws on the main thread, unless allowed, before any transaction is opened.
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      // beginTransaction() is outside the try, so a failed beginTransaction() never reaches
      // endTransaction().
      try {
         dao.insertionAdapter.insert(entities);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
