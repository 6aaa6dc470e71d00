package app.checkpoint;

public final class TransitionToResults extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToResults instance = new TransitionToResults();

    public TransitionToResults() {
        super(null);
    }
}
