package app.checkpoint;

public final class TransitionToPaused extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToPaused instance = new TransitionToPaused();

    public TransitionToPaused() {
        super(null);
    }
}
