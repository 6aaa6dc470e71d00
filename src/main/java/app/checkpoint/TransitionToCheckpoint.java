/*
 * A TestTransition without fields; it overrides no equals, so only identity matches.
 */
package app.checkpoint;

public final class TransitionToCheckpoint extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final TransitionToCheckpoint instance = new TransitionToCheckpoint();

    public TransitionToCheckpoint() {
        super(null);
    }
}
