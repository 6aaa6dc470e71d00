package app.db.dao;

/**
 * Adds one to correctAnswersCount on the row matching both epochDay and idTest. No match changes
 * nothing.
 */
public class IncrementCorrectStatement extends x0.w.a0 {
    public IncrementCorrectStatement(TestDao2 dao, x0.w.q database) { super(database); }

    @Override
    public String c() {
        return "UPDATE day_test_stats SET correctAnswersCount = correctAnswersCount + 1" +
                " WHERE epochDay = ? AND idTest = ?";
    }
}
