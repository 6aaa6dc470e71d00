/*
 * Records how many answers were correct and how many incorrect for one test on one day, with the
 * day held as a long number. Instances are immutable and compared by all four fields.
 */
package app.domain;

public final class DayTestStats {
    public final long epochDay;
    public final long testId;
    public final int correctAnswersCount;
    public final int incorrectAnswersCount;

    public DayTestStats(long epochDay, long testId, int correctAnswersCount, int incorrectAnswersCount) {
        this.epochDay = epochDay;
        this.testId = testId;
        this.correctAnswersCount = correctAnswersCount;
        this.incorrectAnswersCount = incorrectAnswersCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayTestStats)) {
            return false;
        }
        DayTestStats other = (DayTestStats) o;
        return epochDay == other.epochDay
                && testId == other.testId
                && correctAnswersCount == other.correctAnswersCount
                && incorrectAnswersCount == other.incorrectAnswersCount;
    }

    @Override
    public int hashCode() {
        // Computes ((h(day)*31 + h(test))*31 + correct)*31 + incorrect with wrapping int
        // arithmetic; day 1, test 2 and counts 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        return ((Long.hashCode(epochDay) * 31 + Long.hashCode(testId)) * 31 + correctAnswersCount) * 31
                + incorrectAnswersCount;
    }

    @Override
    public String toString() {
        return new StringBuilder("DayTestStats(epochDay=").append(epochDay).append(", testId=").append(testId)
                .append(", correctAnswersCount=").append(correctAnswersCount)
                .append(", incorrectAnswersCount=").append(incorrectAnswersCount).append(")").toString();
    }
}
