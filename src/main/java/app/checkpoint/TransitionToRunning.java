package app.checkpoint;

public final class TransitionToRunning extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToRunning instance = new TransitionToRunning();

    public TransitionToRunning() {
        super(null);
    }
}
