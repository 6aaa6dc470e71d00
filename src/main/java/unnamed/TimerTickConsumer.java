/*
 * Reacts to ticks on a TimerController, but only while the controller's running flag is set. Kind
 * 1 calls publish. Kind 0 changes remainingMillis by 500 per tick, counting down for type ordinal
 * 0 and up for ordinal 1. Neither kind reads the tick value, and other kinds throw
 * NullPointerException.
 */
package unnamed;

import app.checkpoint.TimerController;

public final class TimerTickConsumer<T> implements io.reactivex.functions.Consumer {
    public final Object state;
    public final int kind;

    public TimerTickConsumer(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {

            default:
                throw null;

            case 1:
                Long l = (Long) obj;

                if (((TimerController) state).running) {
                    ((TimerController) state).publish();
                    return;
                }
                return;

            case 0:
                Long l2 = (Long) obj;

                // A stopped controller ignores ticks, so once a countdown sets running to false,
                // later ticks change nothing.
                if (((TimerController) state).running) {
                    int ordinal = ((TimerController) state).timerConfig.type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            TimerController timerController = (TimerController) state;
                            // A count-up timer has no end check here and keeps growing by 500 per
                            // tick while running.
                            timerController.remainingMillis += 500L;
                        }
                        return;
                    }
                    ((TimerController) state).remainingMillis -= 500L;
                    // Example: starting at 1500, three ticks reach 0, which stops the timer and
                    // calls onFinish once. The test is == 0, so the countdown ends only if the
                    // start value is a multiple of 500.
                    if (((TimerController) state).remainingMillis == 0) {
                        ((TimerController) state).running = false;
                        ((TimerController) state).onFinish.invoke();
                    }
                }
        }
    }
}
