/*
 * Runs a Room query for a list of tests and maps every row into a TestWithStats, in cursor order.
 * Each row goes through the same mapping as TestByIdCallable, including the rule that a TestCore
 * exists only when some core column is non-null. An empty result gives an empty list instead of an
 * exception. The cursor is closed after the loop, while the query stays held until finalization.
 */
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

    public TestListQueryCallable(TestDao testDao, RoomSQLiteQuery query) {
        this.dao = testDao;
        this.query = query;
    }

    /**
     * query.release() runs on finalization of this callable, not at the end of call().
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        TestCore core;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are resolved once, before the loop, and reused for each row; a missing
            // column throws before any row is mapped.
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
            // The list is presized to the row count; with zero rows it stays empty and is returned
            // as is.
            ArrayList tests = new ArrayList(cursor.getCount());
            // moveToNext on a fresh cursor lands on the first row, so the loop visits every row
            // once and stops when it returns false.
            while (cursor.moveToNext()) {
                Integer featuredValue;
                long id = cursor.getLong(idIndex);
                boolean isBookmarked = cursor.getInt(isBookmarkedIndex) != 0;
                Integer latestVersion;
                if (cursor.isNull(latestVersionIndex)) {
                    latestVersion = null;
                } else {
                    latestVersion = Integer.valueOf(cursor.getInt(latestVersionIndex));
                }
                if (cursor.isNull(featuredIndex)) {
                    featuredValue = null;
                } else {
                    featuredValue = cursor.getInt(featuredIndex);
                }
                // A NULL column gives null, 0 gives false and any other integer gives true; e.g. a
                // stored 1 gives true.
                Boolean isExplicitlyFeaturedForStats = featuredValue == null ? null : featuredValue == 0 ? false : true;
                // Core is null only when all seven core columns are NULL, the pattern
                // TestInsertAdapter writes for a missing core. A single non-null column, e.g. a
                // tag alone, is enough to build one.
                if (cursor.isNull(createAtIndex) && cursor.isNull(updateAtIndex) && cursor.isNull(titleIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(tagIndex) && cursor.isNull(priorityIndex) && cursor.isNull(versionIndex)) {
                    core = null;
                } else {
                    long createAt = cursor.getLong(createAtIndex);
                    long updateAt = cursor.getLong(updateAtIndex);
                    core = new TestCore(createAt, updateAt, cursor.isNull(titleIndex) ? null : cursor.getBlob(titleIndex), cursor.isNull(descriptionIndex) ? null : cursor.getBlob(descriptionIndex), cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex), cursor.getInt(priorityIndex), cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex)));
                }
                TestWithStats test = new TestWithStats(id, core, isBookmarked, latestVersion, isExplicitlyFeaturedForStats);
                tests.add(test);
            }
            return tests;
        } finally {
            cursor.close();
        }
    }
}
