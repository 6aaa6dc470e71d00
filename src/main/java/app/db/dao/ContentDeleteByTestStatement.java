/*
 * Builds a shared delete statement for the content rows of one test; the test id goes to the
 * single placeholder.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ContentDeleteByTestStatement extends SharedSQLiteStatement {
    public ContentDeleteByTestStatement(final ContentDao contentDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // Content qualifies when it is a grouped question's body or hint, or the content of one of
        // its answers, so this must run before those questions or groups are deleted.
        return "DELETE FROM content WHERE id IN (SELECT DISTINCT c.id FROM content c LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
    }
}
