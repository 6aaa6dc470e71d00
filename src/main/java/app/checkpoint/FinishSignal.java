/*
 * A TestTransition that holds nothing; its constructor only passes null upward.
 */
package app.checkpoint;

public final class FinishSignal extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final FinishSignal instance = new FinishSignal();

    public FinishSignal() {
        super(null);
    }
}
