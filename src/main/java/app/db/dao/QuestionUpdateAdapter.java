/*
 * Updates the stored correct and incorrect masses of a question from a QuestionStatsEntity,
 * matching the row by id.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.QuestionStatsEntity;

public class QuestionUpdateAdapter extends EntityDeletionOrUpdateAdapter<QuestionStatsEntity> {
    public QuestionUpdateAdapter(final QuestionDaoImpl questionDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // The id is set to itself, so only the two mass columns change; OR ABORT stops the
        // statement on a constraint error.
        return "UPDATE OR ABORT `question` SET `id` = ?,`correctAnswerMass` = ?,`incorrectAnswerMass` = ? WHERE `id` = ?";
    }
    @Override
    public void bind(final SupportSQLiteStatement statement, final QuestionStatsEntity entity) {
        statement.bindLong(1, entity.id);
        // Without stats, both masses are set to NULL rather than left as they were.
        if (entity.questionMassStats != null) {
            statement.bindDouble(2, entity.questionMassStats.correctMass);
            statement.bindDouble(3, entity.questionMassStats.incorrectMass);
        } else {
            statement.bindNull(2);
            statement.bindNull(3);
        }
        statement.bindLong(4, entity.id);
    }
}
