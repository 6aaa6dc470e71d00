package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of entities through mediaTypeInsertAdapter between g() and h().
 */
public class MediaTypeInsertCallable implements Callable {
   public final MediaTypeDao dao;
   public final List entities;

   public MediaTypeInsertCallable(MediaTypeDao dao, List entities) {
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public Object call() {
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      // m() is reached only when f returns normally; h() runs on both paths.
      try {
         dao.mediaTypeInsertAdapter.insert(entities);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
