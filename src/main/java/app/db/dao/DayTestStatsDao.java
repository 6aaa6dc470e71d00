/*
 * Holds the database and the reusable writers for per-day test statistics: an insert adapter and
 * three shared statements. Callables read these fields, acquire a statement, bind its arguments
 * and run it inside a transaction, so all of them work through one DAO instance.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class DayTestStatsDao {
    
    public final RoomDatabase database;
    public final EntityInsertionAdapter<app.db.entity.DayTestStatsEntity> insertAdapter;
    /**
     * A shared statement is reused through acquire and release instead of being compiled again on
     * each call.
     */
    public final SharedSQLiteStatement incrementCorrectStatement;
    public final SharedSQLiteStatement incrementIncorrectStatement;
    public final SharedSQLiteStatement deleteByTestStatement;
    /**
     * All four members share the database given here. incrementCorrectStatement and
     * incrementIncorrectStatement take an epoch day and a test id, and deleteByTestStatement takes
     * one test id.
     */
    public DayTestStatsDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DayTestStatsInserter(this, database);
        this.incrementCorrectStatement = new IncrementCorrectStatement(this, database);
        this.incrementIncorrectStatement = new IncrementIncorrectStatement(this, database);
        this.deleteByTestStatement = new DayTestStatsDeleteByTestStatement(this, database);
    }

}
