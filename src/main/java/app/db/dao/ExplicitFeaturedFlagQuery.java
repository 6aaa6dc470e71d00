/*
 * Runs a prepared Room query against the TestDao's database and turns its first column into a list
 * of nullable Booleans, one per row. No transaction wraps the read, and the query object stays
 * held until the callable is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class ExplicitFeaturedFlagQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final TestDao dao;

    public ExplicitFeaturedFlagQuery(TestDao testDao, RoomSQLiteQuery query) {
        this.dao = testDao;
        this.query = query;
    }

    /**
     * query.release() runs only when this callable is finalized.
     */
    @Override
    public void finalize() {
        query.release();
    }

    /**
     * Column 0 of each row maps to one entry: NULL gives null, 0 gives false, any other value
     * gives true. An empty cursor returns an empty list, and the cursor closes even on a failed
     * read.
     */
    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The list is sized from getCount() because each row adds exactly one entry. For
            // example, rows 1, 0 and NULL give [true, false, null].
            ArrayList flags = new ArrayList(cursor.getCount());
            Boolean flag;
            while (cursor.moveToNext()) {
                // value is boxed so that a NULL column reaches the mapping step as null. getInt
                // alone returns a primitive and cannot express NULL.
                Integer value;
                if (cursor.isNull(0)) {
                    value = null;
                } else {
                    value = cursor.getInt(0);
                }
                flag = value == null ? null : value == 0 ? false : true;
                flags.add(flag);
            }
            return flags;
        } finally {
            cursor.close();
        }
    }
}
