/*
 * Runs a prepared Room query on QuestionDaoImpl's database and returns column 0 of every row as a
 * list of nullable Longs. The query object stays alive until finalization.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class GroupQuestionIdsExcludingQuery implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    /**
     * The query is stored exactly as passed in, so call() runs with whatever arguments it already
     * carries.
     */
    public GroupQuestionIdsExcludingQuery(QuestionDaoImpl questionDao, RoomSQLiteQuery query) {
        this.dao = questionDao;
        this.query = query;
    }

    /**
     * query.release() runs only when this callable is collected, never from call().
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Column 0 of each row becomes one entry, with NULL kept as null. No rows gives an empty
        // list, and the cursor closes on every path.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The capacity from getCount() matches the final size, since each row adds exactly one
            // entry. For example, rows 4, NULL and 9 give [4, null, 9].
            ArrayList ids = new ArrayList(cursor.getCount());
            Long id;
            while (cursor.moveToNext()) {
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
