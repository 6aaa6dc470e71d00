/*
 * Shared update that adds one to a question's correctAnswerMass, with the question id as its only
 * parameter.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class QuestionCorrectAnswerIncrementStatement extends SharedSQLiteStatement {
    public QuestionCorrectAnswerIncrementStatement(final QuestionDaoImpl questionDao,
            final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // For example, 4 becomes 5, and a NULL value stays NULL.
        return "UPDATE question SET correctAnswerMass = correctAnswerMass + 1 WHERE id = ?";
    }
}
