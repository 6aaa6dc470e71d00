/*
 * Reusable DELETE of every answer whose question sits in a group of the test whose id binds to the
 * single ?; Room shares one compiled statement across calls.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class DeleteAnswersByTestQuery extends SharedSQLiteStatement {
  public DeleteAnswersByTestQuery(AnswerDao answerDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM answer WHERE id IN (SELECT a.id FROM answer a INNER JOIN question q on a.idQuestion = q.id INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
  }
}
