package app.checkpoint;

import app.test.model.mode.TimerConfig;
import app.test.state.TimerState;

/**
 * Holds the remaining time for the test timer. It starts not running, at timerConfig.initialTime.
 */
public final class TimerController {

    public final TimerConfig timerConfig;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFinish;

    public final io.reactivex.subjects.PublishSubject<TimerState> observable;

    public boolean running;
    public long remainingMillis;


    public TimerController(TimerConfig timerConfig, kotlin.jvm.functions.Function0<kotlin.Unit> onFinish) {
        this.timerConfig = timerConfig;
        this.onFinish = onFinish;
        this.remainingMillis = timerConfig.initialTime;
        this.observable = io.reactivex.subjects.PublishSubject.create();
    }

    public final TimerState currentState() {
        return new TimerState(running, remainingMillis);
    }

    /**
     * Each call sends observable a new TimerState snapshot of running and remainingMillis.
     */
    public final void publish() {
        observable.onNext(currentState());
    }

    /**
     * One 500 ms step of a running timer (unnamed.TimerTickConsumer kind 0 holds the body).
     */
    public final void tick() {
        new unnamed.TimerTickConsumer<>(0, this).accept(500L);
    }

    /**
     * Stops the timer where it is.
     */
    public final void cancel() {
        running = false;
    }
}
