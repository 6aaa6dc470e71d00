/*
 * A transition that carries no data and is used through its shared INSTANCE.
 */
package app.checkpoint;

public final class RetrySignal extends TestTransition {
    public static final RetrySignal INSTANCE = new RetrySignal();

    public RetrySignal() {
        super(null);
    }
}
