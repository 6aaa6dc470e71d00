/*
 * A shared instance of this TestTransition, built with a null super argument.
 */
package app.checkpoint;

public final class ErrorState extends TestTransition {
    public static final ErrorState INSTANCE = new ErrorState();

    public ErrorState() {
        super(null);
    }
}
