package app.checkpoint;

/**
 * Toggles the timer between running and paused.
 */
public final class ContinueSignal extends TestTransition {
    public static final ContinueSignal INSTANCE = new ContinueSignal();

    public ContinueSignal() {
        super(null);
    }
}
