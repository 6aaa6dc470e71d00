/*
 * A TestTransition that asks for a timer change. SignalEffectMapper matches it by type in its last
 * branch and runs TestStageRunnable with code 3. Its text form reports a delta of 300000.
 */
package app.checkpoint;

import java.util.Objects;

final public class ChangeTimerSignal extends TestTransition {

    public ChangeTimerSignal(final long delta) {
        super(null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ChangeTimerSignal)) {
                return false;
            }
            Objects.requireNonNull(o);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(300000L);
    }

    @Override
    public String toString() {
        return "ChangeTimer(delta=300000)";
    }
}
