package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of entities through the DAO's adapter between g() and h().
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
      // g() stays outside the try, so h() in finally only follows a g() that returned.
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      try {
         // If f throws, m() is skipped but h() still runs.
         dao.contentTypeInsertAdapter.insert(entities);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
