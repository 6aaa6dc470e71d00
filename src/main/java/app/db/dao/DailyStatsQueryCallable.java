/*
 * Runs a prepared Room query against the DAO's database and turns the cursor into an in-memory
 * list of daily per-test statistics. Each call reads all rows in one pass and closes the cursor
 * before the list is returned.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.DayTestStatsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row to a DayTestStatsEntity holding the day, the test id and the correct and incorrect
 * counts.
 */
public class DailyStatsQueryCallable implements Callable {
   public final DayTestStatsDao dao;
   public final androidx.room.RoomSQLiteQuery statement;

   public DailyStatsQueryCallable(DayTestStatsDao dao, androidx.room.RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public Object call() {
      // Passing false and null asks Room not to copy the cursor into memory first and gives no
      // cancellation signal.
      Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);

      ArrayList<DayTestStatsEntity> scores;
      try {
         // Columns are found by name, so their order in the SELECT does not matter, and a missing
         // column throws before any row is read.
         int epochDayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epochDay");
         int testIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idTest");
         int correctIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswersCount");
         int incorrectIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incorrectAnswersCount");
         // The list is sized from the row count, so a query with no rows gives an empty list,
         // never null.
         scores = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            scores.add(new DayTestStatsEntity(cursor.getLong(epochDayIndex), cursor.getLong(testIdIndex), cursor.getInt(correctIndex), cursor.getInt(incorrectIndex)));
         }
      } finally {
         // Closing in finally frees the cursor even when a column lookup or a row read throws.
         cursor.close();
      }

      return scores;
   }

   /**
    * release() waits for collection, so call() may be repeated with the same statement.
    */
   @Override
   public void finalize() {
      this.statement.release();
   }
}
