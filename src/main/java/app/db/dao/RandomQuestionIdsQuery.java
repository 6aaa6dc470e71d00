/*
 * Collects the first-column values of a prepared Room query into an untyped ArrayList of Long,
 * running against the database of the QuestionDaoImpl passed in. Nothing is cached between calls:
 * every call() opens a cursor, reads it to the end and closes it. The query stays held until
 * finalize() releases it.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class RandomQuestionIdsQuery implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RandomQuestionIdsQuery(QuestionDaoImpl questionDao, RoomSQLiteQuery query) {
        this.dao = questionDao;
        this.query = query;
    }

    /**
     * query.release() is left to finalization, so its timing depends on garbage collection.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Only column 0 is read. NULL yields a null entry, an empty result yields an empty list,
        // and the cursor closes even if a read fails.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Built with exactly getCount() slots, so ten rows give a capacity of ten and no
            // resizing.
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
