package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class SkippedState extends TestTransition {
    public static final SkippedState INSTANCE = new SkippedState();

    public SkippedState() {
        super(null);
    }
}
