package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class ParentIdListCallable implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ParentIdListCallable(QuestionDaoImpl questionDao, RoomSQLiteQuery vVar) {
        this.dao = questionDao;
        this.query = vVar;
    }

    /**
     * query.I() is left to finalization, so its timing depends on garbage collection.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Only column 0 is read. NULL yields a null entry, an empty result yields an empty list,
        // and the cursor closes even if a read fails.
        Cursor retrieveDataFromCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(retrieveDataFromCursor.getCount());

            while (retrieveDataFromCursor.moveToNext()) {
                Long longRetrieve;
                if (retrieveDataFromCursor.isNull(0)) {
                    longRetrieve = null;
                } else {
                    longRetrieve = retrieveDataFromCursor.getLong(0);
                }
                arrayList.add(longRetrieve);
            }
            return arrayList;
        } finally {
            retrieveDataFromCursor.close();
        }
    }
}
