/*
 * Runs a prepared Room query against the database of GroupDaoImpl and turns each result row into a
 * GroupEntity, returning them in an ArrayList. Column indexes are looked up by name once, before
 * the row loop, and the loop reads every row through them. The cursor is closed in finally whether
 * reading succeeds or fails. The query object is kept for the life of this callable and is
 * released only when it is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.GroupEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given statement into GroupEntity objects.
 */
public class QuestionGroupsQuery implements Callable {
   public final GroupDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery statement;

   public QuestionGroupsQuery(GroupDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public Object call() {
      Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);

      ArrayList<GroupEntity> result;
      try {
         // getColumnIndexOrThrow throws if a name is missing, so the query must select all seven
         // columns under exactly these names, including "index", "idTest" and "idDimension".
         int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
         int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
         // The column named "index" is read with getInt and fills the position argument of
         // GroupEntity, while the columns around it are read as long.
         int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "index");
         int testIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idTest");
         int dimensionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idDimension");
         // Sized to the row count, so appends never grow the list.
         ArrayList<GroupEntity> groups = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            // A NULL name becomes a null array; the other columns are read as they are.
            groups.add(new GroupEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.isNull(nameIndex) ? null : cursor.getBlob(nameIndex), cursor.getInt(positionIndex), cursor.getLong(testIdIndex), cursor.getLong(dimensionIdIndex)));
         }

         result = groups;
      } finally {
         cursor.close();
      }

      return result;
   }

   /**
    * release() runs only here, not in call(), so call() can run again with the same statement.
    */
   @Override
   public void finalize() {
      this.statement.release();
   }
}
