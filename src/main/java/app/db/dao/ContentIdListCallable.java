package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class ContentIdListCallable implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ContentIdListCallable(QuestionDaoImpl questionDao, RoomSQLiteQuery vVar) {
        this.dao = questionDao;
        this.query = vVar;
    }

    /**
     * query.I() runs only when this callable is collected, never from call().
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Column 0 of each row becomes one entry, with NULL kept as null. No rows gives an empty
        // list, and the cursor closes on every path.
        Cursor booleanRetrieve = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(booleanRetrieve.getCount());
            Long longRetrieve;
            while (booleanRetrieve.moveToNext()) {
                if (booleanRetrieve.isNull(0)) {
                    longRetrieve = null;
                } else {
                    longRetrieve = booleanRetrieve.getLong(0);
                }
                arrayList.add(longRetrieve);
            }
            return arrayList;
        } finally {
            booleanRetrieve.close();
        }
    }
}
