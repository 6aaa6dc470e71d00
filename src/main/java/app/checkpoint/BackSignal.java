package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class BackSignal extends TestTransition {
    final public static BackSignal INSTANCE = new BackSignal();

    public BackSignal() {
        super(null);
    }
}
