/*
 * Shared update that flips one test's isBookmarked flag, selected by id.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TestBookmarkToggleStatement extends SharedSQLiteStatement {
    public TestBookmarkToggleStatement(final TestDao testDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // 0 becomes 1 and 1 becomes 0, so a second call undoes the first.
        return "UPDATE test SET isBookmarked = 1 - isBookmarked WHERE id = ?";
    }
}
