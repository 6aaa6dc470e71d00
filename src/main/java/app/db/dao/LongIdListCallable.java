package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class LongIdListCallable implements Callable {
    public final QuestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LongIdListCallable(QuestionDaoImpl questionDao, RoomSQLiteQuery vVar) {
        this.dao = questionDao;
        this.query = vVar;
    }

    /**
     * query.I() is tied to garbage collection of this callable, not to call(), so when it runs is
     * not deterministic.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() {
        // Reads column 0 only. A NULL becomes a null entry, an empty cursor gives an empty list,
        // and the cursor closes even if a read throws.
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
