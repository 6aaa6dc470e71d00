/*
 * Shared update that flips one question's isStarred flag by id.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class QuestionStarToggleStatement extends SharedSQLiteStatement {
    public QuestionStarToggleStatement(final QuestionDaoImpl questionDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // Subtracting from 1 turns 0 into 1 and 1 into 0, so two calls restore the flag.
        return "UPDATE question SET isStarred = 1 - isStarred WHERE id = ?";
    }
}
