/*
 * A transition that carries no data and is used through its shared INSTANCE.
 */
package app.checkpoint;

public final class ResumeSignal extends TestTransition {
    public static final ResumeSignal INSTANCE = new ResumeSignal();

    public ResumeSignal() {
        super(null);
    }
}
