/*
 * Runs as a Callable off the main thread and commits the whole list in one transaction, so a
 * failing insert rolls back every entity inserted before it.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of entities through mediaTypeInsertAdapter between beginTransaction() and
 * endTransaction().
 */
public class MediaTypeInsertCallable implements Callable {
   public final MediaTypeDao dao;
   /**
    * A raw List passed whole to the adapter; an empty list still opens and ends a transaction.
    */
   public final List entities;

   public MediaTypeInsertCallable(MediaTypeDao dao, List entities) {
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public Object call() {
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      // setTransactionSuccessful() is reached only when insert returns normally; endTransaction()
      // runs on both paths.
      try {
         dao.mediaTypeInsertAdapter.insert(entities);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
