/*
 * Supplies the SQL for the shared delete statement that DayTestStatsDao keeps and hands to its
 * delete callable.
 */
package app.db.dao;

/**
 * Deletes all day_test_stats rows for one idTest, across every epochDay.
 */
public class DayTestStatsDeleteByTestStatement extends androidx.room.SharedSQLiteStatement {
    public DayTestStatsDeleteByTestStatement(DayTestStatsDao dao, androidx.room.RoomDatabase database) { super(database); }
    @Override
    public String createQuery() {return "DELETE FROM day_test_stats WHERE idTest = ?";}
}
