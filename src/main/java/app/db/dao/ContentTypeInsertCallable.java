/*
 * Writes a batch of content type entities in one transaction using the adapter held by
 * ContentTypeDao, so the batch commits as a whole or not at all.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of entities through the DAO's adapter between beginTransaction() and
 * endTransaction().
 */
public class ContentTypeInsertCallable implements Callable {
   public final ContentTypeDao dao;
   public final List entities;

   public ContentTypeInsertCallable(ContentTypeDao dao, List entities) {
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public Object call() {
      // beginTransaction() stays outside the try, so endTransaction() in finally only follows a
      // beginTransaction() that returned.
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      try {
         // If insert throws, setTransactionSuccessful() is skipped but endTransaction() still runs.
         dao.contentTypeInsertAdapter.insert(entities);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
