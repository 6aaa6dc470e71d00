package app.db.dao;

import app.db.entity.ScoreEntity;

/**
 * Binds by position: stats.id to epochDay, parentId to idTest, then the correct and incorrect
 * counts. OR REPLACE overwrites a conflicting row.
 */
public class DayTestStatsInserter extends x0.w.g<ScoreEntity> {
    public DayTestStatsInserter(TestDao2 dao, x0.w.q database) {super(database);}
    @Override
    public String c() {return "INSERT OR REPLACE INTO `day_test_stats` (`epochDay`,`idTest`,`correctAnswersCount`,`incorrectAnswersCount`) VALUES (?,?,?,?)";}
    @Override
    public void e(x0.y.a.f statement, ScoreEntity stats) {
        statement.s(1, stats.id);
        statement.s(2, stats.parentId);
        statement.s(3, stats.correctCount);
        statement.s(4, stats.incorrectCount);
    }
}
