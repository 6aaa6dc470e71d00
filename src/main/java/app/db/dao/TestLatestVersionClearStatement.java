/*
 * Shared update with no parameters that sets latestVersion to NULL in every test row, since its
 * query has no WHERE clause.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TestLatestVersionClearStatement extends SharedSQLiteStatement {
    public TestLatestVersionClearStatement(final TestDao testDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE test SET latestVersion = NULL";
    }
}
