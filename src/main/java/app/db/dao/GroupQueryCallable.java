package app.db.dao;

import android.database.Cursor;

import app.db.entity.GroupEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given statement into GroupEntity objects.
 */
public class GroupQueryCallable implements Callable {
   public final GroupDao dao;
   public final x0.w.v statement;

   public GroupQueryCallable(GroupDao dao, x0.w.v statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public Object call() {
      Cursor cursor = x0.w.c0.b.b(this.dao.database, this.statement, false, null);

      ArrayList<GroupEntity> result;
      try {
         int idIndex = x0.u.u.h(cursor, "id");
         int createdAtIndex = x0.u.u.h(cursor, "createdAt");
         int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
         int nameIndex = x0.u.u.h(cursor, "name");
         int positionIndex = x0.u.u.h(cursor, "index");
         int testIdIndex = x0.u.u.h(cursor, "idTest");
         int dimensionIdIndex = x0.u.u.h(cursor, "idDimension");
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
    * I() runs only here, not in call(), so call() can run again with the same statement.
    */
   @Override
   public void finalize() {
      this.statement.I();
   }
}
