/*
 * Fetches the first column of every row of a prepared Room query as a list of Long, running
 * against the database of the QuestionDaoImpl it holds. The query object is shared across calls
 * and released only when finalize() runs. Each call() has its own cursor, which is closed before
 * the method returns.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class StarredQuestionIdsQuery implements Callable {
    public final RoomSQLiteQuery statement;

    public final QuestionDaoImpl dao;

    /**
     * Releases the prepared query when this object is garbage-collected.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    public StarredQuestionIdsQuery(QuestionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // Opened outside the try, so a failure inside DBUtil.query propagates with no cursor left
        // to close.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

        try {
            // Presized to the row count so adding never grows the list; no rows gives an empty
            // list.
            ArrayList<Long> list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Long value;
                // Only column 0 is read; SQL NULL becomes a null element instead of a number.
                if (cursor.isNull(0)) {
                    value = null;
                } else {
                    // getLong keeps the full 64-bit value of the id.
                    value = cursor.getLong(0);
                }

                list.add(value);
            }

            return list;
        } finally {
            // Runs even when reading throws, so the cursor is closed on every path once obtained.
            cursor.close();
        }
    }
}
