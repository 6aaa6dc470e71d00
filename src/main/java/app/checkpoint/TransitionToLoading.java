/*
 * A field-free TestTransition whose single shared instance is built in a static initializer when
 * the class loads.
 */
package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class TransitionToLoading extends TestTransition {
    final public static TransitionToLoading INSTANCE;

    static {
        INSTANCE = new TransitionToLoading();
    }

    public TransitionToLoading() {
        super(null);
    }
}
