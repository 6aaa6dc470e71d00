package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class StopSignal extends TestTransition {
    final public static StopSignal INSTANCE = new StopSignal();

    public StopSignal() {
        super(null);
    }
}
