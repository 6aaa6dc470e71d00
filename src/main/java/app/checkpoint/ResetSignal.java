package app.checkpoint;

/**
 * Moves to the next question.
 */
public final class ResetSignal extends TestTransition {
    public static final ResetSignal INSTANCE = new ResetSignal();

    public ResetSignal() {
        super(null);
    }
}
