package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TestDao2 {
    
    public final RoomDatabase database;
    public final EntityInsertionAdapter<app.db.entity.ScoreEntity> insertAdapter;
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement clearStatement;
    /**
     * All four members share the q given here. updateStatement and deleteStatement take a start
     * and end id, and clearStatement takes one id.
     */
    public TestDao2(RoomDatabase qVar) {
        this.database = qVar;
        this.insertAdapter = new DayTestStatsInserter(this, qVar);
        this.updateStatement = new IncrementCorrectStatement(this, qVar);
        this.deleteStatement = new IncrementIncorrectStatement(this, qVar);
        this.clearStatement = new DeleteStatsByTestStatement2(this, qVar);
    }

}
