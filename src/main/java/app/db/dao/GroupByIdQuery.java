/*
 * Looks up one group through a Room query and builds a GroupEntity from the first row of the
 * cursor. All seven column indexes are found before the cursor moves, so a missing column throws
 * even when there are no rows. The cursor is closed in finally, and the query is released only
 * when the object is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.GroupEntity;

import java.util.concurrent.Callable;

/**
 * Maps only the first row to a GroupEntity and ignores any further rows. No row throws
 * EmptyResultSetException, with the query's SQL in the message.
 */
public class GroupByIdQuery implements Callable<GroupEntity> {
    public final androidx.room.RoomSQLiteQuery query;
    public final GroupDaoImpl dao;

    public GroupByIdQuery(GroupDaoImpl dao, androidx.room.RoomSQLiteQuery query) {this.dao = dao;this.query = query;}
    public void finalize() {this.query.release();}

    @Override
    public GroupEntity call() {
        GroupEntity entity;
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // The column named "index" is read into the int index argument of the entity
            // constructor.
            int indexColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int idTestColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idTest");
            int idDimensionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idDimension");
            if (cursor.moveToFirst()) {

                long id = cursor.getLong(idIndex);

                long createdAt = cursor.getLong(createdAtIndex);
                long updatedAt = cursor.getLong(updatedAtIndex);

                // Only name is checked for NULL: a NULL column gives a null byte array, and any
                // other value is passed on as the raw blob.
                byte[] name = cursor.isNull(nameIndex) ? null : cursor.getBlob(nameIndex);

                int index = cursor.getInt(indexColumnIndex);

                long testId = cursor.getLong(idTestColumnIndex);

                long dimensionId = cursor.getLong(idDimensionColumnIndex);
                entity = new GroupEntity(id, createdAt, updatedAt, name, index, testId, dimensionId);
            } else {
                entity = null;
            }
            // A constructed entity is never null, so entity is null only when moveToFirst found no
            // row; this check splits a found group from an empty result.
            if (entity != null) {
                return entity;
            }
            throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        } finally {cursor.close();}
    }
}
