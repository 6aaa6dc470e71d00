package app.checkpoint;

public final class TransitionToIdle extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToIdle instance = new TransitionToIdle();

    public TransitionToIdle() {
        super(null);
    }
}
