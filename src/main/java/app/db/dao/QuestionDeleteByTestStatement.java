/*
 * Shared statement that deletes every question linked through a group to one test, whose id binds
 * to the placeholder.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class QuestionDeleteByTestStatement extends SharedSQLiteStatement {
    public QuestionDeleteByTestStatement(final QuestionDaoImpl questionDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // Questions are found via the group link table, so run this before links or groups are
        // removed.
        return "DELETE FROM question WHERE id IN (SELECT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
    }
}
