/*
 * Screen state for the TEST stage: the question history, whether preselect is enabled, a finish
 * hint flag and a one-shot transition event. Equality and hashing combine all four fields,
 * including the SingleEvent through its own equals and hashCode. Two states with equal history can
 * therefore compare unequal if their event objects differ.
 */
package app.test.state;

import app.core.resource.SingleEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TestState extends ScreenState {

    public final HistoryState historyState;
    public final boolean isPreselectEnabled;
    public final boolean finishHint;
    public final SingleEvent<TransitionType> changeDestination;

    @SuppressWarnings("unchecked")
    public TestState(HistoryState historyState, boolean isPreselectEnabled, boolean finishHint, SingleEvent<? extends TransitionType> changeDestination) {
        super(TestStage.TEST, null);
        Intrinsics.checkNotNullParameter(historyState, "historyState");
        Intrinsics.checkNotNullParameter(changeDestination, "changeDestination");
        this.historyState = historyState;
        this.isPreselectEnabled = isPreselectEnabled;
        this.finishHint = finishHint;
        this.changeDestination = (SingleEvent<TransitionType>) changeDestination;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TestState) {
                TestState testState = (TestState) o;
                if (Intrinsics.areEqual(this.historyState, testState.historyState) && this.isPreselectEnabled == testState.isPreselectEnabled && this.finishHint == testState.finishHint && Intrinsics.areEqual(this.changeDestination, testState.changeDestination)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HistoryState historyState = this.historyState;
        // Hash chain example: for a history hash h, preselect on and hint off, the result is
        // ((h·31 + 1)·31 + 0)·31 plus the event's hash. For h = 0 that is 961 plus the event hash.
        int historyHash = (historyState != null ? historyState.hashCode() : 0) * 31;
        int preselect = this.isPreselectEnabled ? 1 : 0;
        int withPreselect = (historyHash + preselect) * 31;
        int hint = this.finishHint ? 1 : 0;
        int withHint = (withPreselect + hint) * 31;
        SingleEvent<TransitionType> singleEvent = this.changeDestination;
        return withHint + (singleEvent != null ? singleEvent.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Test(historyState=");
        builder.append(this.historyState);
        builder.append(", isPreselectEnabled=");
        builder.append(this.isPreselectEnabled);
        builder.append(", finishHint=");
        builder.append(this.finishHint);
        builder.append(", changeDestination=");
        builder.append(this.changeDestination);
        builder.append(")");
        return builder.toString();
    }
}
