/*
 * Reusable DELETE of media containers tied to the test whose id binds to ?.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class DeleteMediaContainerQuery extends SharedSQLiteStatement {
  public DeleteMediaContainerQuery(MediaContainerDao mediaContainerDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // A container matches through a question's content, its hint content or its answers' content;
    // the INNER JOINs then keep only questions grouped under the test.
    return "DELETE FROM media_container WHERE id IN (SELECT mc.id FROM media_container mc LEFT JOIN content c ON c.id = mc.idContent LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
  }
}
