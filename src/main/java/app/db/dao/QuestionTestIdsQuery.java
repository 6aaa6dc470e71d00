/*
 * Runs a prepared Room query and collects the first column of every row into a List<Long>, keeping
 * nulls. call() can run any number of times because each call opens and closes its own cursor. The
 * held query is released only by finalize().
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads only the first column of each row, as a Long.
 */
public class QuestionTestIdsQuery implements Callable<List<Long>> {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public QuestionTestIdsQuery(QuestionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        // The pooled query is released only on collection, so call() can run repeatedly.
        statement.release();
    }
    @Override
    public List<Long> call() {
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Presized to getCount(), so a three-row result allocates exactly three slots. An
            // empty result returns an empty list, never null.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL cell is kept as a null element, so the list size always equals the row
                // count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
