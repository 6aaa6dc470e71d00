/*
 * Shared update that adds one to a question's incorrectAnswerMass; the question id is its only
 * parameter.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class QuestionIncorrectAnswerIncrementStatement extends SharedSQLiteStatement {
    public QuestionIncorrectAnswerIncrementStatement(final QuestionDaoImpl questionDao,
            final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // A row at 0 goes to 1, and an unknown id updates nothing.
        return "UPDATE question SET incorrectAnswerMass = incorrectAnswerMass + 1 WHERE id = ?";
    }
}
