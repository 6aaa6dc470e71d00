package app.db.dao;

/**
 * Adds one to incorrectAnswersCount on the row matching epochDay and idTest. No match changes
 * nothing.
 */
public class IncrementIncorrectStatement extends x0.w.a0 {
    public IncrementIncorrectStatement(TestDao2 dao, x0.w.q database) { super(database); }
    @Override
    public String c() {
        return "UPDATE day_test_stats SET incorrectAnswersCount = incorrectAnswersCount + 1" +
                " WHERE epochDay = ? AND idTest = ?";
    }
}
