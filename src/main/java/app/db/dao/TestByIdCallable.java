package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.db.entity.TestCore;
import app.db.entity.TestWithStats;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

public class TestByIdCallable implements Callable {
    public final TestDao dao;
    public final RoomSQLiteQuery query;

    public TestByIdCallable(TestDao testDao_Impl, RoomSQLiteQuery vVar) {
        this.dao = testDao_Impl;
        this.query = vVar;
    }

    /**
     * query.I() runs on finalization, not when call() finishes.
     */
    @Override
    public void finalize() {
        query.release();
    }

    /**
     * Only the first row is used, and later rows are ignored. An empty result throws e with
     * query.e in the message, so callers never get null.
     */
    @Override
    public Object call() {
        TestCore testCore;
        TestWithStats testWithStats = null;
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
            if (booleanRetrieve.moveToFirst()) {
                long j = booleanRetrieve.getLong(columnIndexOrThrow);
                boolean z = booleanRetrieve.getInt(columnIndexOrThrow2) != 0;
                Integer valueOf = booleanRetrieve.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(booleanRetrieve.getInt(columnIndexOrThrow3));
                // NULL stays null, 0 gives false, and any other value gives true.
                Boolean valueOf2 = booleanRetrieve.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(booleanRetrieve.getInt(columnIndexOrThrow4)) == 0 ? false : true;
                // A core is built when at least one of the seven core columns is non-NULL. All
                // NULL means the row was stored without a core.
                if (!booleanRetrieve.isNull(columnIndexOrThrow5) || !booleanRetrieve.isNull(columnIndexOrThrow6) || !booleanRetrieve.isNull(columnIndexOrThrow7) || !booleanRetrieve.isNull(columnIndexOrThrow8) || !booleanRetrieve.isNull(columnIndexOrThrow9) || !booleanRetrieve.isNull(columnIndexOrThrow10) || !booleanRetrieve.isNull(columnIndexOrThrow11)) {
                    // These have no null checks, so in a partial core a NULL createAt, updateAt or
                    // priority becomes 0.
                    long j2 = booleanRetrieve.getLong(columnIndexOrThrow5);
                    long j3 = booleanRetrieve.getLong(columnIndexOrThrow6);
                    byte[] blob = booleanRetrieve.isNull(columnIndexOrThrow7) ? null : booleanRetrieve.getBlob(columnIndexOrThrow7);
                    byte[] blob2 = booleanRetrieve.isNull(columnIndexOrThrow8) ? null : booleanRetrieve.getBlob(columnIndexOrThrow8);
                    String string = booleanRetrieve.isNull(columnIndexOrThrow9) ? null : booleanRetrieve.getString(columnIndexOrThrow9);
                    int i = booleanRetrieve.getInt(columnIndexOrThrow10);
                    Integer valueOf3 = booleanRetrieve.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(booleanRetrieve.getInt(columnIndexOrThrow11));
                    testCore = new TestCore(j2, j3, blob, blob2, string, i, valueOf3);
                } else {
                    testCore = null;
                }
                testWithStats = new TestWithStats(j, testCore, z, valueOf, valueOf2);
            }
            if (testWithStats != null) {
                return testWithStats;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        } finally {
            booleanRetrieve.close();
        }
    }
}
