/*
 * Stateless CHECKPOINT screen state; equality is by identity, so reuse INSTANCE.
 */
package app.test.state;

public final class CheckpointState extends ScreenState {

    public static final CheckpointState INSTANCE = new CheckpointState();

    public CheckpointState() {
        super(TestStage.CHECKPOINT, null);
    }
}
