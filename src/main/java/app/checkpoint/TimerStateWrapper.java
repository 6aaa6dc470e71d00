/*
 * Immutable value pairing a non-null TimerState with a flag saying whether the timer is
 * controllable, with equality and hashing over both fields.
 */
package app.checkpoint;

import app.test.state.TimerState;

import kotlin.jvm.internal.Intrinsics;

public final class TimerStateWrapper {
    public final TimerState timerState;
    public final boolean isControllable;

    public TimerStateWrapper(TimerState timerState, boolean isControllable) {
        Intrinsics.checkNotNullParameter(timerState, "timerState");
        this.timerState = timerState;
        this.isControllable = isControllable;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("TimerStateWrapper(timerState=");
        p.append(this.timerState);
        p.append(", isControllable=");
        p.append(this.isControllable);
        p.append(")");
        return p.toString();
    }

    @Override
    public int hashCode() {
        TimerState timerState = this.timerState;
        // The null branch is never taken for instances from the constructor, which rejects a null
        // timerState.
        int result = timerState != null ? timerState.hashCode() : 0;
        int i = result * 31;
        int i2 = this.isControllable ? 1 : 0;
        // Adds 1 for a controllable timer and 0 otherwise: a timerState hashing to 10 gives 310 or
        // 311.
        return i + (i2 != 0 ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerStateWrapper)) {
            return false;
        }
        TimerStateWrapper timerStateWrapper = (TimerStateWrapper) other;
        // Instances are unequal as soon as the timer states differ by equals or the flags differ.
        if (!Intrinsics.areEqual(this.timerState, timerStateWrapper.timerState) || this.isControllable != timerStateWrapper.isControllable) {
            return false;
        }
        return true;
    }
}
