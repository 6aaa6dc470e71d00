package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class DoneState extends TestTransition {
    public static final DoneState INSTANCE = new DoneState();

    public DoneState() {
        super(null);
    }
}
