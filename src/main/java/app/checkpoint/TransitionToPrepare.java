/*
 * Holds no data; its constructor only forwards null to the TestTransition constructor.
 */
package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class TransitionToPrepare extends TestTransition {
    final public static TransitionToPrepare INSTANCE = new TransitionToPrepare();

    public TransitionToPrepare() {
        super(null);
    }
}
