/*
 * Provides the SQL that removes every group-question link whose group belongs to a given test. It
 * is used through GroupQuestionDao's shared statement.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class GroupQuestionDeleteByTestStatement extends SharedSQLiteStatement {
    public GroupQuestionDeleteByTestStatement(GroupQuestionDao groupQuestionDao, RoomDatabase database) {
        super(database);
    }

    /**
     * The inner joins keep only links whose group and test rows both exist, so the bound value
     * must match an existing test id.
     */
    @Override
    public String createQuery() {
        // SQLite DELETE allows no JOIN, so the link ids to remove come from a subquery; ? is the
        // test id.
        return "DELETE FROM many_group_has_many_question WHERE id IN (SELECT mghmq.id FROM many_group_has_many_question mghmq INNER JOIN 'group' g ON g.id = mghmq.idGroup INNER JOIN test t ON t.id = g.idTest WHERE t.id = ?)";
    }
}
