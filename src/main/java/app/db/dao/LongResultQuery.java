/*
 * Runs a Room query and returns the first column of its first row as a Long. The cursor is closed
 * in finally, and the query is released only on finalize.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class LongResultQuery implements Callable<Long> {
        public final androidx.room.RoomSQLiteQuery query;
        public final GroupDaoImpl dao;

        public LongResultQuery(GroupDaoImpl groupDao, androidx.room.RoomSQLiteQuery query) {this.dao = groupDao; this.query = query;}
        public void finalize() {this.query.release();}

        @Override
        public Long call() {
            Long result;
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // An empty result and a NULL first column both leave result null and end in
                // EmptyResultSetException. A caller therefore cannot tell a NULL value from a
                // missing row.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    result = Long.valueOf(cursor.getLong(0));
                } else {
                    result = null;
                }
                if (result != null) {
                    return result;
                }
                throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            } finally {
                cursor.close();
            }
        }
    }
