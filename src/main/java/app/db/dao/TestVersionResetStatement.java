/*
 * Shared update that sets version to NULL for the test whose id binds to the placeholder;
 * latestVersion is left untouched.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TestVersionResetStatement extends SharedSQLiteStatement {
    public TestVersionResetStatement(final TestDao testDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE test SET version = NULL WHERE id = ?";
    }
}
