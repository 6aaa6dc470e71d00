package app.db.dao;

import android.database.Cursor;

import app.db.entity.GroupEntity;

import java.util.concurrent.Callable;

/**
 * Maps only the first row to a GroupEntity and ignores any further rows. No row throws x0.w.e,
 * with query field e in the message.
 */
public class GroupByIdQuery implements Callable<GroupEntity> {
    public final x0.w.v query;
    public final GroupDao dao;

    public GroupByIdQuery(GroupDao dao, x0.w.v query) {this.dao = dao;this.query = query;}
    public void finalize() {this.query.I();}

    @Override
    public GroupEntity call() {
        GroupEntity entity;
        Cursor cursor = x0.w.c0.b.b(this.dao.database, this.query, false, null);
        try {
            int columnIndex = x0.u.u.h(cursor, "id");
            int createdAtIndex = x0.u.u.h(cursor, "createdAt");
            int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
            int nameIndex = x0.u.u.h(cursor, "name");
            int indexColumnIndex = x0.u.u.h(cursor, "index");
            int idTestColumnIndex = x0.u.u.h(cursor, "idTest");
            int idDimensionColumnIndex = x0.u.u.h(cursor, "idDimension");
            if (cursor.moveToFirst()) {

                long group_id = cursor.getLong(columnIndex);

                long groupCreatedAtTime = cursor.getLong(createdAtIndex);
                long groupUpdatedAtTime = cursor.getLong(updatedAtIndex);

                // Only name keeps NULL as null, because the other columns are read as primitives,
                // which cannot hold null.
                byte[] name = cursor.isNull(nameIndex) ? null : cursor.getBlob(nameIndex);

                int group_index = cursor.getInt(indexColumnIndex);

                long group_parent_id = cursor.getLong(idTestColumnIndex);

                long dimensionId = cursor.getLong(idDimensionColumnIndex);
                entity = new GroupEntity(group_id, groupCreatedAtTime, groupUpdatedAtTime, name, group_index, group_parent_id, dimensionId);
            } else {
                entity = null;
            }
            // entity is null only when moveToFirst fails, so an existing row is never reported as
            // empty.
            if (entity != null) {
                return entity;
            }
            throw new x0.w.e("Query returned empty result set: " + this.query.e);
        } finally {cursor.close();}
    }
}
