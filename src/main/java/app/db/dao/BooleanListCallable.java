package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class BooleanListCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final TestDao dao;

    public BooleanListCallable(TestDao testDao_Impl, RoomSQLiteQuery vVar) {
        this.dao = testDao_Impl;
        this.query = vVar;
    }

    /**
     * query.I() runs only when this callable is finalized.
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
        Cursor booleanRetrieve = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(booleanRetrieve.getCount());
            Boolean ret;
            while (booleanRetrieve.moveToNext()) {
                Integer integerRetrieve;
                if (booleanRetrieve.isNull(0)) {
                    integerRetrieve = null;
                } else {
                    integerRetrieve = booleanRetrieve.getInt(0);
                }
                ret = integerRetrieve == null ? null : integerRetrieve == 0 ? false : true;
                arrayList.add(ret);
            }
            return arrayList;
        } finally {
            booleanRetrieve.close();
        }
    }
}
