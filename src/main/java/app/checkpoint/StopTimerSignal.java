/*
 * Carries no data; its constructor only passes null to TestTransition.
 */
package app.checkpoint;

/**
 * Stateless singleton event; instances compare by identity.
 */
public final class StopTimerSignal extends TestTransition {
    public static final StopTimerSignal INSTANCE = new StopTimerSignal();

    public StopTimerSignal() {
        super(null);
    }
}
