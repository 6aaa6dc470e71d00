package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class MediaIdListCallable implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MediaIdListCallable(QuestionDaoImpl questionDao, RoomSQLiteQuery vVar) {
        this.dao = questionDao;
        this.query = vVar;
    }

    /**
     * query.I() is tied to collection of this callable, not to call().
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Reads column 0 of every row, keeping NULL as a null entry. No rows gives an empty list,
        // and the cursor always closes.
        Cursor booleanRetrieve = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(booleanRetrieve.getCount());
            while (booleanRetrieve.moveToNext()) {
                Long longRetrieve;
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
