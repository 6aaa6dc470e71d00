/*
 * A TestTransition without fields, compared by identity because it overrides no equals.
 */
package app.checkpoint;

public final class RestoreCheckpointSignal extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final RestoreCheckpointSignal instance = new RestoreCheckpointSignal();

    public RestoreCheckpointSignal() {
        super(null);
    }
}
