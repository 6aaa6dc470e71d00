/*
 * Turns the rows of a prepared Room query into a raw ArrayList of Long ids taken from the first
 * column, using the database of the given QuestionDaoImpl. Each call() runs the query afresh with
 * its own cursor. The query object lives as long as this callable and is released in finalize().
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class RandomGroupQuestionIdsQuery implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RandomGroupQuestionIdsQuery(QuestionDaoImpl questionDao, RoomSQLiteQuery query) {
        this.dao = questionDao;
        this.query = query;
    }

    /**
     * query.release() is tied to collection of this callable, not to call().
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Reads column 0 of every row, keeping NULL as a null entry. No rows gives an empty list,
        // and the cursor always closes.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The capacity equals the row count, so the adds in the loop never resize the list.
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id;
                if (cursor.isNull(0)) {
                    id = null;
                } else {
                    id = cursor.getLong(0);
                }
                ids.add(id);
            }
            return ids;
        } finally {
            cursor.close();
        }
    }
}
