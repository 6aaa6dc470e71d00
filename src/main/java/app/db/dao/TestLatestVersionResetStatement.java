/*
 * Shared update that sets latestVersion to NULL for the one test whose id binds to the
 * placeholder, leaving other rows as they are.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TestLatestVersionResetStatement extends SharedSQLiteStatement {
    public TestLatestVersionResetStatement(final TestDao testDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE test SET latestVersion = NULL WHERE id = ?";
    }
}
