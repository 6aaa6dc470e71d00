/*
 * A data-free TestTransition; its constructor only forwards null upward.
 */
package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class StartSignal extends TestTransition {
    public static final StartSignal INSTANCE = new StartSignal();

    public StartSignal() {
        super(null);
    }
}
