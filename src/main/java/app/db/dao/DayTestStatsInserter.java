package app.db.dao;

import app.db.entity.ScoreEntity;

/**
 * Binds by position: stats.id to epochDay, parentId to idTest, then the correct and incorrect
 * counts. OR REPLACE overwrites a conflicting row.
 */
public class DayTestStatsInserter extends androidx.room.EntityInsertionAdapter<ScoreEntity> {
    public DayTestStatsInserter(DayTestStatsDao dao, androidx.room.RoomDatabase database) {super(database);}
    @Override
    public String createQuery() {return "INSERT OR REPLACE INTO `day_test_stats` (`epochDay`,`idTest`,`correctAnswersCount`,`incorrectAnswersCount`) VALUES (?,?,?,?)";}
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ScoreEntity stats) {
        statement.bindLong(1, stats.id);
        statement.bindLong(2, stats.parentId);
        statement.bindLong(3, stats.correctCount);
        statement.bindLong(4, stats.incorrectCount);
    }
}
