package app.db.dao;

import x0.w.a0;
import x0.w.q;

public class DeleteTestQuestionsStatement extends a0 {
    public DeleteTestQuestionsStatement(QuestionDao questionDao_Impl, q qVar) {
        super(qVar);
    }

    @Override
    public String c() {
        // SQLite DELETE allows no JOIN, so the link ids to remove come from a subquery; ? is the
        // test id.
        return "DELETE FROM many_group_has_many_question WHERE id IN (SELECT mghmq.id FROM many_group_has_many_question mghmq INNER JOIN 'group' g ON g.id = mghmq.idGroup INNER JOIN test t ON t.id = g.idTest WHERE t.id = ?)";
    }
}
