package app.checkpoint;

import app.test.model.mode.TimerConfig;
import app.test.state.TimerState;

/**
 * Holds the remaining time for the test timer. It starts not running, at timerConfig.initialTime.
 */
public final class TimerController {

    public final TimerConfig timerConfig;
    public final d1.r.b.a<d1.m> onFinish;

    public final b1.b.y.d<TimerState> stateSubject;

    public boolean running;
    public long remainingMillis;


    public TimerController(TimerConfig timerConfig, d1.r.b.a<d1.m> onFinish) {
        this.timerConfig = timerConfig;
        this.onFinish = onFinish;
        this.remainingMillis = timerConfig.initialTime;
        this.stateSubject = new b1.b.y.d<>();
    }

    public final TimerState currentState() {
        return new TimerState(running, remainingMillis);
    }

    /**
     * Each call sends stateSubject a new TimerState snapshot of running and remainingMillis.
     */
    public final void publish() {
        stateSubject.g(currentState());
    }
}
