/*
 * Shared Room statement that adds one to incorrectAnswersCount. The placeholders take epochDay and
 * then idTest, and if no row matches, nothing is updated.
 */
package app.db.dao;

public class IncrementIncorrectStatement extends androidx.room.SharedSQLiteStatement {
    public IncrementIncorrectStatement(DayTestStatsDao dao, androidx.room.RoomDatabase database) { super(database); }
    @Override
    public String createQuery() {
        return "UPDATE day_test_stats SET incorrectAnswersCount = incorrectAnswersCount + 1" +
                " WHERE epochDay = ? AND idTest = ?";
    }
}
