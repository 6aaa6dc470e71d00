package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import x0.w.c0.b;
import x0.w.v;

public class MediaIdListCallable implements Callable {
    public final TestQueryDaoImpl dao;
    public final v query;

    public MediaIdListCallable(TestQueryDaoImpl testQueryDao_Impl, v vVar) {
        this.dao = testQueryDao_Impl;
        this.query = vVar;
    }

    /**
     * query.I() is tied to collection of this callable, not to call().
     */
    @Override
    public void finalize() {
        query.I();
    }

    @Override
    public Object call() {
        // Reads column 0 of every row, keeping NULL as a null entry. No rows gives an empty list,
        // and the cursor always closes.
        Cursor booleanRetrieve = b.b(this.dao.database, this.query, false, null);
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
