/*
 * Runs a prepared Room query on the database of the QuestionDaoImpl and returns the first column
 * of its rows as a List<Long>, in the order the cursor yields them. Nothing here reorders the
 * rows, so any ordering comes from the query itself. The query is kept for repeated call() use and
 * is released only from finalize().
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps column 0 of each row to a Long and keeps NULL as a null entry, so the list length matches
 * the row count.
 */
public class ShuffledQuestionIdsQuery implements Callable<List<Long>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final QuestionDaoImpl dao;

    public ShuffledQuestionIdsQuery(QuestionDaoImpl questionDao, androidx.room.RoomSQLiteQuery query) {this.dao = questionDao; this.query = query;}
    public void finalize() {this.query.release();}

    @Override
    public List<Long> call() {
        Long id;
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The capacity matches getCount(), so an empty result yields an empty list rather than
            // null.
            ArrayList<Long> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // getLong cannot yield null, so NULL is checked before reading.
                if (cursor.isNull(0)) {
                    id = null;
                } else {
                    id = Long.valueOf(cursor.getLong(0));
                }
                ids.add(id);
            }
            return ids;
        } finally {
            cursor.close();
        }
    }
}
