package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import x0.w.c0.b;
import x0.w.v;

public class BooleanListCallable implements Callable {
    public final v query;
    public final TestDao dao;

    public BooleanListCallable(TestDao testDao_Impl, v vVar) {
        this.dao = testDao_Impl;
        this.query = vVar;
    }

    /**
     * query.I() runs only when this callable is finalized.
     */
    @Override
    public void finalize() {
        query.I();
    }

    /**
     * Column 0 of each row maps to one entry: NULL gives null, 0 gives false, any other value
     * gives true. An empty cursor returns an empty list, and the cursor closes even on a failed
     * read.
     */
    @Override
    public Object call() {
        Cursor booleanRetrieve = b.b(this.dao.database, this.query, false, null);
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
