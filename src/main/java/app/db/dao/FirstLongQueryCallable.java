/*
 * Runs a prepared Room query that must yield one long in its first column and returns it. It
 * throws EmptyResultSetException when there is no row or the value is NULL.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class FirstLongQueryCallable implements Callable {
   public final GroupDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery statement;

   public FirstLongQueryCallable(GroupDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public Object call() {
      Long result = null;
      Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);

      try {
         // Only the first row is read, so an empty cursor or a NULL first column leaves result
         // null.
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getLong(0);
         }

         if (result == null) {
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
         }
      } finally {
         // The cursor is closed here even when the exception above is leaving call().
         cursor.close();
      }

      return result;
   }

   @Override
   public void finalize() {
      this.statement.release();
   }
}
