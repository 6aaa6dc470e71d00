package app.db.dao;

import app.db.entity.QuestionStatsEntity;

import java.util.concurrent.Callable;

/**
 * Passes a single QuestionStatsEntity to the adapter built from QuestionUpdateAdapter.
 */
public class EntityInsertCallable implements Callable {
   public final TestQueryDaoImpl dao;
   public final QuestionStatsEntity entity;

   public EntityInsertCallable(TestQueryDaoImpl dao, QuestionStatsEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Object call() {
      x0.w.q database = this.dao.database;
      database.a();
      database.g();

      try {
         // If f throws, m() is skipped, and h() in finally still runs.
         dao.optionInsertionAdapter.f(entity);
         dao.database.m();
         return null;
      } finally {
         this.dao.database.h();
      }
   }
}
