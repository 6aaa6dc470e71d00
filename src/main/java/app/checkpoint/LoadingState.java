package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class LoadingState extends TestTransition {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(null);
    }
}
