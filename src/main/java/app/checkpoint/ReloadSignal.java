package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class ReloadSignal extends TestTransition {
    final public static ReloadSignal INSTANCE;

    static {
        INSTANCE = new ReloadSignal();
    }

    public ReloadSignal() {
        super(null);
    }
}
