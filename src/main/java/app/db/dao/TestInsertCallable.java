/*
 * Inserts one TestWithStats through TestDao's testInsertAdapter in a transaction of its own and
 * returns null, so callers get no row id back.
 */
package app.db.dao;

import app.db.entity.TestWithStats;

import java.util.concurrent.Callable;

/**
 * Passes one TestWithStats to testInsertAdapter.insert between beginTransaction() and
 * endTransaction().
 */
public class TestInsertCallable implements Callable {
   public final TestDao dao;
   public final TestWithStats entity;

   public TestInsertCallable(TestDao dao, TestWithStats entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Object call() {
      // Throws if run on the main thread, unless that is allowed, before the transaction starts.
      this.dao.database.assertNotMainThread();
      this.dao.database.beginTransaction();

      try {
         // setTransactionSuccessful() runs only if insert(entity) returns normally, and
         // endTransaction() follows either way.
         dao.testInsertAdapter.insert(entity);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
