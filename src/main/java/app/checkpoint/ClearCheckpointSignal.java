/*
 * Carries no data; its constructor only passes null to the TestTransition constructor, so
 * receivers tell it apart by type.
 */
package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class ClearCheckpointSignal extends TestTransition {
    final public static ClearCheckpointSignal INSTANCE = new ClearCheckpointSignal();

    public ClearCheckpointSignal() {
        super(null);
    }
}
