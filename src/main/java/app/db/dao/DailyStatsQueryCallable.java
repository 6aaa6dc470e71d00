package app.db.dao;

import android.database.Cursor;

import app.db.entity.ScoreEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row to a ScoreEntity holding the day, the test id and the correct and incorrect
 * counts.
 */
public class DailyStatsQueryCallable implements Callable {
   public final TestDao2 dao;
   public final x0.w.v statement;

   public DailyStatsQueryCallable(TestDao2 dao, x0.w.v statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public Object call() {
      Cursor cursor = x0.w.c0.b.b(this.dao.database, this.statement, false, null);

      ArrayList<ScoreEntity> scores;
      try {
         int epochDayIndex = x0.u.u.h(cursor, "epochDay");
         int testIdIndex = x0.u.u.h(cursor, "idTest");
         int correctIndex = x0.u.u.h(cursor, "correctAnswersCount");
         int incorrectIndex = x0.u.u.h(cursor, "incorrectAnswersCount");
         // Sized to the row count up front.
         scores = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            scores.add(new ScoreEntity(cursor.getLong(epochDayIndex), cursor.getLong(testIdIndex), cursor.getInt(correctIndex), cursor.getInt(incorrectIndex)));
         }
      } finally {
         cursor.close();
      }

      return scores;
   }

   /**
    * I() waits for collection, so call() may be repeated with the same statement.
    */
   @Override
   public void finalize() {
      this.statement.I();
   }
}
