/*
 * A field-free TestTransition; its only work is passing null to the superclass constructor.
 */
package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class SaveCheckpointSignal extends TestTransition {
    public static final SaveCheckpointSignal INSTANCE = new SaveCheckpointSignal();

    public SaveCheckpointSignal() {
        super(null);
    }
}
