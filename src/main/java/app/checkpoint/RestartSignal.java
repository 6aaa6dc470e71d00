/*
 * Holds no state; construction only passes null to TestTransition.
 */
package app.checkpoint;

public final class RestartSignal extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final RestartSignal instance = new RestartSignal();

    public RestartSignal() {
        super(null);
    }
}
