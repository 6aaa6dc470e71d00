package app.db.dao;

import app.db.entity.DayTestStatsEntity;

/**
 * Binds by position: stats.epochDay to epochDay, testId to idTest, then the correct and incorrect
 * counts. OR REPLACE overwrites a conflicting row.
 */
public class DayTestStatsInserter extends androidx.room.EntityInsertionAdapter<DayTestStatsEntity> {
    public DayTestStatsInserter(DayTestStatsDao dao, androidx.room.RoomDatabase database) {super(database);}
    @Override
    public String createQuery() {return "INSERT OR REPLACE INTO `day_test_stats` (`epochDay`,`idTest`,`correctAnswersCount`,`incorrectAnswersCount`) VALUES (?,?,?,?)";}
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DayTestStatsEntity stats) {
        statement.bindLong(1, stats.epochDay);
        statement.bindLong(2, stats.testId);
        statement.bindLong(3, stats.correctCount);
        statement.bindLong(4, stats.incorrectCount);
    }
}
