package app.checkpoint;

public final class TransitionToReview extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToReview instance = new TransitionToReview();

    public TransitionToReview() {
        super(null);
    }
}
