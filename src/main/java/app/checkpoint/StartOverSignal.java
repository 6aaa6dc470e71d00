/*
 * A transition that carries no data and is used through its shared INSTANCE.
 */
package app.checkpoint;

public final class StartOverSignal extends TestTransition {
    public static final StartOverSignal INSTANCE = new StartOverSignal();

    public StartOverSignal() {
        super(null);
    }
}
