package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import x0.w.c0.b;
import x0.w.v;

public class ContentIdListCallable implements Callable {
    public final TestQueryDaoImpl dao;
    public final v query;

    public ContentIdListCallable(TestQueryDaoImpl testQueryDao_Impl, v vVar) {
        this.dao = testQueryDao_Impl;
        this.query = vVar;
    }

    /**
     * query.I() runs only when this callable is collected, never from call().
     */
    @Override
    public void finalize() {
        query.I();
    }

    @Override
    public Object call() {
        // Column 0 of each row becomes one entry, with NULL kept as null. No rows gives an empty
        // list, and the cursor closes on every path.
        Cursor booleanRetrieve = b.b(this.dao.database, this.query, false, null);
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
