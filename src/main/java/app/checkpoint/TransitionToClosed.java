package app.checkpoint;

public final class TransitionToClosed extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToClosed instance = new TransitionToClosed();

    public TransitionToClosed() {
        super(null);
    }
}
