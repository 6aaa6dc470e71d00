/*
 * Shared statement that deletes the single test row whose id is bound to its placeholder; an
 * unknown id deletes nothing.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TestDeleteStatement extends SharedSQLiteStatement {
    public TestDeleteStatement(final TestDao testDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM test WHERE id = ?";
    }
}
