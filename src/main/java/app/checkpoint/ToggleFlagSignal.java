/*
 * A data-free TestTransition whose constructor only forwards null to TestTransition.
 */
package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class ToggleFlagSignal extends TestTransition {
    public static final ToggleFlagSignal INSTANCE = new ToggleFlagSignal();

    public ToggleFlagSignal() {
        super(null);
    }
}
