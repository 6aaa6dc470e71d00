/*
 * Serializable record of a test id, version, mode id, creation time, history state and timer
 * state, all held in final fields set once by the constructor. Equality, hashing and text form
 * each cover all six fields, so two snapshots are equal only when every field matches.
 */
package app.snapshot;

import app.test.state.HistoryState;
import app.test.state.TimerState;

import java.io.Serializable;
import java.util.Objects;

public final class TestSnapshotDto implements Serializable {
    public final long testId;
    public final int testVersion;
    public final long testModeId;
    public final long createdAt;
    /**
     * Java serialization of a snapshot succeeds only if the history and timer objects it holds are
     * themselves serializable.
     */
    public final HistoryState historyState;
    public final TimerState timerState;

    public TestSnapshotDto(long testId, int testVersion, long testModeId, long createdAt, HistoryState historyState,
            TimerState timerState) {
        this.testId = testId;
        this.testVersion = testVersion;
        this.testModeId = testModeId;
        this.createdAt = createdAt;
        this.historyState = historyState;
        this.timerState = timerState;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise the other object must be a TestSnapshotDto
        // whose primitives match exactly and whose states are Objects.equals-equal, so two null
        // states count as equal.
        if (this != o) {
            if (o instanceof TestSnapshotDto) {
                TestSnapshotDto other = (TestSnapshotDto) o;
                if (testId == other.testId && testVersion == other.testVersion && testModeId == other.testModeId
                        && createdAt == other.createdAt && Objects.equals(historyState, other.historyState)
                        && Objects.equals(timerState, other.timerState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, all-zero
        // primitives with null states give 0 at every step.
        int result = (((Long.hashCode(testId) * 31 + testVersion) * 31 + Long.hashCode(testModeId)) * 31
                + Long.hashCode(createdAt)) * 31;
        HistoryState history = historyState;
        // A null history or timer adds 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        int withHistory = (result + (history != null ? history.hashCode() : 0)) * 31;
        TimerState timer = this.timerState;
        return withHistory + (timer != null ? timer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("TestSnapshotDto(testId=").append(testId).append(", testVersion=").append(testVersion)
                .append(", testModeId=").append(testModeId).append(", createdAt=").append(createdAt)
                .append(", historyState=").append(historyState)
                .append(", timerState=").append(timerState).append(")").toString();
    }
}
