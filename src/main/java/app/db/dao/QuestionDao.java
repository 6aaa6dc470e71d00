package app.db.dao;

import app.db.entity.GroupQuestionLink;
import x0.w.a0;
import x0.w.g;
import x0.w.q;

public final class QuestionDao {
    public final q database;

    public final g<GroupQuestionLink> insertAdapter;

    public final a0 deleteStatement;

    /**
     * Both members share qVar, and deleteStatement expects one bound value, the test id.
     */
    public QuestionDao(q qVar) {
        this.database = qVar;
        this.insertAdapter = new GroupQuestionInserter(this, qVar);
        this.deleteStatement = new DeleteTestQuestionsStatement(this, qVar);
    }

}
