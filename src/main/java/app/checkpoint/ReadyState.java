package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class ReadyState extends TestTransition {
    public static final ReadyState INSTANCE = new ReadyState();

    public ReadyState() {
        super(null);
    }
}
