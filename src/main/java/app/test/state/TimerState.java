/*
 * Serializable snapshot of a timer: whether it is running and its time value; equality needs both
 * to match.
 */
package app.test.state;

import java.io.Serializable;

public final class TimerState implements Serializable {

    public final boolean isRunning;
    public final long time;

    public TimerState(boolean isRunning, long time) {
        this.isRunning = isRunning;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimerState) {
                TimerState timerState = (TimerState) o;
                if (this.isRunning == timerState.isRunning && this.time == timerState.time) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean running = this.isRunning;
        if (running) {
            running = true;
        }
        // Example: running with time 5 hashes to 31 + 5 = 36, and stopped with time 5 gives just
        // 5. Long.hashCode XORs the high 32 bits into the low ones.
        return ((running ? 1 : 0) * 31) + Long.hashCode(this.time);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TimerState(isRunning=");
        builder.append(this.isRunning);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(")");
        return builder.toString();
    }
}
