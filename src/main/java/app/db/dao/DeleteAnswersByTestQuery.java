package app.db.dao;

import x0.w.a0;
import x0.w.q;

public class DeleteAnswersByTestQuery extends a0 {
  public DeleteAnswersByTestQuery(AnswerDao answerDao, q database) {
    super(database);
  }

  @Override
  public String c() {
    // Removes every answer whose question sits in any group of the test given by the single ?.
    final String _query = "DELETE FROM answer WHERE id IN (SELECT a.id FROM answer a INNER JOIN question q on a.idQuestion = q.id INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
    return _query;
  }
}
