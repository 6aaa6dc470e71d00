package app.db.dao;

import x0.w.a0;
import x0.w.g;
import x0.w.q;

public final class TestDao2 {
    
    public final q database;
    public final g<app.db.entity.ScoreEntity> insertAdapter;
    public final a0 updateStatement;
    public final a0 deleteStatement;
    public final a0 clearStatement;
    /**
     * All four members share the q given here. updateStatement and deleteStatement take a start
     * and end id, and clearStatement takes one id.
     */
    public TestDao2(q qVar) {
        this.database = qVar;
        this.insertAdapter = new DayTestStatsInserter(this, qVar);
        this.updateStatement = new IncrementCorrectStatement(this, qVar);
        this.deleteStatement = new IncrementIncorrectStatement(this, qVar);
        this.clearStatement = new DeleteStatsByTestStatement2(this, qVar);
    }

}
