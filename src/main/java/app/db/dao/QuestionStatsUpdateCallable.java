/*
 * Writes one QuestionStatsEntity through the DAO's questionStatsUpdateAdapter inside a single
 * transaction and returns null. The adapter and the transaction both come from the same
 * QuestionDaoImpl, so they share one database handle.
 */
package app.db.dao;

import app.db.entity.QuestionStatsEntity;

import java.util.concurrent.Callable;

/**
 * Passes a single QuestionStatsEntity to the adapter built from QuestionUpdateAdapter.
 */
public class QuestionStatsUpdateCallable implements Callable {
   public final QuestionDaoImpl dao;
   public final QuestionStatsEntity entity;

   public QuestionStatsUpdateCallable(QuestionDaoImpl dao, QuestionStatsEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Object call() {
      androidx.room.RoomDatabase database = this.dao.database;
      // Throws on the main thread unless main-thread queries are allowed, and it does so before
      // any transaction opens.
      database.assertNotMainThread();
      database.beginTransaction();

      try {
         // If handle throws, setTransactionSuccessful() is skipped, and endTransaction() in finally
         // still runs.
         dao.questionStatsUpdateAdapter.handle(entity);
         dao.database.setTransactionSuccessful();
         return null;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
