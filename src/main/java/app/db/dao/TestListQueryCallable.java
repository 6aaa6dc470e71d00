package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.entity.TestCore;
import app.db.entity.TestWithStats;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public class TestListQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final TestDao dao;

    public TestListQueryCallable(TestDao testDao_Impl, RoomSQLiteQuery vVar) {
        this.dao = testDao_Impl;
        this.query = vVar;
    }

    /**
     * query.I() runs on finalization of this callable, not at the end of call().
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    /**
     * Returns one TestWithStats per row, and an empty list for no rows. The cursor is closed in
     * finally, also when a column lookup or read throws.
     */
    @Override
    public Object call() {
        TestCore core;
        Cursor booleanRetrieve = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "isBookmarked");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "latestVersion");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "isExplicitlyFeaturedForStats");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "createAt");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "updateAt");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "title");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "description");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "tag");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "priority");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(booleanRetrieve, "version");
            ArrayList arrayList = new ArrayList(booleanRetrieve.getCount());
            while (booleanRetrieve.moveToNext()) {
                Integer integerRetrieve;
                long j = booleanRetrieve.getLong(columnIndexOrThrow);
                // Any nonzero isBookmarked reads as true, and a NULL there reads as 0 and so
                // false.
                boolean z = booleanRetrieve.getInt(columnIndexOrThrow2) != 0;
                Integer valueOf;
                if (booleanRetrieve.isNull(columnIndexOrThrow3)) {
                    valueOf = null;
                } else {
                    valueOf = Integer.valueOf(booleanRetrieve.getInt(columnIndexOrThrow3));
                }
                if (booleanRetrieve.isNull(columnIndexOrThrow4)) {
                    integerRetrieve = null;
                } else {
                    integerRetrieve = booleanRetrieve.getInt(columnIndexOrThrow4);
                }
                // NULL stays null, 0 is false, and any other value is true; for example 2 reads as
                // true.
                Boolean ret = integerRetrieve == null ? null : integerRetrieve == 0 ? false : true;
                // core is null only when all seven core columns are NULL, which is how the insert
                // adapter writes a null core.
                if (booleanRetrieve.isNull(columnIndexOrThrow5) && booleanRetrieve.isNull(columnIndexOrThrow6) && booleanRetrieve.isNull(columnIndexOrThrow7) && booleanRetrieve.isNull(columnIndexOrThrow8) && booleanRetrieve.isNull(columnIndexOrThrow9) && booleanRetrieve.isNull(columnIndexOrThrow10) && booleanRetrieve.isNull(columnIndexOrThrow11)) {
                    core = null;
                } else {
                    // createAt, updateAt and priority have no null check. If another core column
                    // is set, a NULL in these reads as 0.
                    long j2 = booleanRetrieve.getLong(columnIndexOrThrow5);
                    long j3 = booleanRetrieve.getLong(columnIndexOrThrow6);
                    core = new TestCore(j2, j3, booleanRetrieve.isNull(columnIndexOrThrow7) ? null : booleanRetrieve.getBlob(columnIndexOrThrow7), booleanRetrieve.isNull(columnIndexOrThrow8) ? null : booleanRetrieve.getBlob(columnIndexOrThrow8), booleanRetrieve.isNull(columnIndexOrThrow9) ? null : booleanRetrieve.getString(columnIndexOrThrow9), booleanRetrieve.getInt(columnIndexOrThrow10), booleanRetrieve.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(booleanRetrieve.getInt(columnIndexOrThrow11)));
                }
                TestWithStats test = new TestWithStats(j, core, z, valueOf, ret);
                arrayList.add(test);
            }
            return arrayList;
        } finally {
            booleanRetrieve.close();
        }
    }
}
