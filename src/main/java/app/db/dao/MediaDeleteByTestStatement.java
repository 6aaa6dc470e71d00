/*
 * Builds a shared delete statement for all media of one test, with the test id bound to the single
 * placeholder.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MediaDeleteByTestStatement extends SharedSQLiteStatement {
    public MediaDeleteByTestStatement(final MediaDao mediaDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // Media links to a test through container, content and question, so this must run before
        // any of those rows are deleted.
        return "DELETE FROM media WHERE id IN (SELECT m.id FROM media m INNER JOIN media_container mc ON mc.id = m.idMediaContainer LEFT JOIN content c ON c.id = mc.idContent LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
    }
}
