/*
 * Holds a reusable DELETE that removes the text rows tied to the questions of one test, whose id
 * fills the single placeholder.
 */
package app.db.dao;

public class DeleteTextsByTestQuery extends androidx.room.SharedSQLiteStatement {
   public DeleteTextsByTestQuery(TextDao dao, androidx.room.RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // The inner joins keep only texts that reach a grouped question through its content, its
      // hint content or one of its answers.
      return "DELETE FROM text WHERE id IN (SELECT DISTINCT t.id FROM text t LEFT JOIN content c ON c.id = t.idContent LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?)";
   }
}
