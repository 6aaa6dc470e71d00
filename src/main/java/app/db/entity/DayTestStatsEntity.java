/*
 * Holds an epochDay value and a test id together with two int counts, all final and set once in
 * the constructor.
 */
package app.db.entity;

/**
 * Both counts are stored as given, with no range or sign check.
 */
public final class DayTestStatsEntity {
    public final long epochDay;
    public final long testId;
    public final int correctCount;
    public final int incorrectCount;

    public DayTestStatsEntity(long epochDay, long testId, int correctCount, int incorrectCount) {
        this.epochDay = epochDay;
        this.testId = testId;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
    }
}
