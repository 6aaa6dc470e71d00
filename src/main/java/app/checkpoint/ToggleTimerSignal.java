/*
 * A field-free TestTransition; with no equals override, compare it by identity with INSTANCE.
 */
package app.checkpoint;

/**
 * Toggles the timer between running and paused.
 */
public final class ToggleTimerSignal extends TestTransition {
    public static final ToggleTimerSignal INSTANCE = new ToggleTimerSignal();

    public ToggleTimerSignal() {
        super(null);
    }
}
