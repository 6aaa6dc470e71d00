/*
 * A TestTransition with no fields and no equals override, so instances compare by identity.
 */
package app.checkpoint;

public final class StartTimerSignal extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final StartTimerSignal instance = new StartTimerSignal();

    public StartTimerSignal() {
        super(null);
    }
}
