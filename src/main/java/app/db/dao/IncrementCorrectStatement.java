/*
 * Shared Room statement that adds one to correctAnswersCount. The two placeholders take epochDay
 * and then idTest, and if no row matches, nothing changes.
 */
package app.db.dao;

public class IncrementCorrectStatement extends androidx.room.SharedSQLiteStatement {
    public IncrementCorrectStatement(DayTestStatsDao dao, androidx.room.RoomDatabase database) { super(database); }

    @Override
    public String createQuery() {
        return "UPDATE day_test_stats SET correctAnswersCount = correctAnswersCount + 1" +
                " WHERE epochDay = ? AND idTest = ?";
    }
}
