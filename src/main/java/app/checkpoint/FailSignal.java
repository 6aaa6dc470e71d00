/*
 * A data-free TestTransition subtype whose constructor just forwards null to TestTransition.
 */
package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class FailSignal extends TestTransition {
    public static final FailSignal INSTANCE = new FailSignal();

    public FailSignal() {
        super(null);
    }
}
