package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class PendingState extends TestTransition {
    public static final PendingState INSTANCE = new PendingState();

    public PendingState() {
        super(null);
    }
}
