/*
 * Runs a Room query for a single test and maps its first row into a TestWithStats, throwing when
 * there is no row. The column reads mirror what TestInsertAdapter writes. The seven core columns
 * decide whether an embedded TestCore exists at all, and the flag columns are decoded from
 * integers back to booleans.
 */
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

    public TestByIdCallable(TestDao testDao, RoomSQLiteQuery query) {
        this.dao = testDao;
        this.query = query;
    }

    /**
     * query.release() runs on finalization, not when call() finishes.
     */
    @Override
    public void finalize() {
        query.release();
    }

    /**
     * Only the first row is used, and later rows are ignored. An empty result throws
     * EmptyResultSetException with query.getSql() in the message, so callers never get null.
     */
    @Override
    public Object call() {
        TestCore testCore;
        TestWithStats testWithStats = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All eleven column indexes are looked up by name before the cursor moves, so a result
            // missing any of them throws before a row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isBookmarkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
            int latestVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestVersion");
            int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExplicitlyFeaturedForStats");
            int createAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
            int updateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAt");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                boolean isBookmarked = cursor.getInt(isBookmarkedIndex) != 0;
                // latestVersion keeps a NULL column as null rather than 0 by checking isNull
                // before reading.
                Integer latestVersion = cursor.isNull(latestVersionIndex) ? null : Integer.valueOf(cursor.getInt(latestVersionIndex));
                // NULL maps to null, 0 to false and any other integer to true; e.g. a stored 2
                // reads as true.
                Boolean isExplicitlyFeaturedForStats = cursor.isNull(featuredIndex) ? null : Integer.valueOf(cursor.getInt(featuredIndex)) == 0 ? false : true;
                // A TestCore is built when at least one of its seven columns is non-null. A row
                // written by TestInsertAdapter with a null core has all seven NULL and reads back
                // with core null.
                if (!cursor.isNull(createAtIndex) || !cursor.isNull(updateAtIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(descriptionIndex) || !cursor.isNull(tagIndex) || !cursor.isNull(priorityIndex) || !cursor.isNull(versionIndex)) {
                    // createAt, updateAt and priority are read as primitives with no isNull check,
                    // unlike the nullable title, description, tag and version.
                    long createAt = cursor.getLong(createAtIndex);
                    long updateAt = cursor.getLong(updateAtIndex);
                    byte[] title = cursor.isNull(titleIndex) ? null : cursor.getBlob(titleIndex);
                    byte[] description = cursor.isNull(descriptionIndex) ? null : cursor.getBlob(descriptionIndex);
                    String tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                    int priority = cursor.getInt(priorityIndex);
                    Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                    testCore = new TestCore(createAt, updateAt, title, description, tag, priority, version);
                } else {
                    testCore = null;
                }
                testWithStats = new TestWithStats(id, testCore, isBookmarked, latestVersion, isExplicitlyFeaturedForStats);
            }
            if (testWithStats != null) {
                return testWithStats;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        } finally {
            // The cursor is closed on every exit, whether the method returns, throws
            // EmptyResultSetException or fails on a missing column.
            cursor.close();
        }
    }
}
