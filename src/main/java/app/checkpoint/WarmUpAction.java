package app.checkpoint;

/**
 * Submitting with no answer chosen: the question counts as visited and the test moves on.
 */
public final class WarmUpAction extends TestTransition {
    public static final WarmUpAction INSTANCE = new WarmUpAction();

    public WarmUpAction() {
        super(null);
    }
}
