/*
 * Stateless ERROR screen state; compared by identity, so reuse INSTANCE.
 */
package app.test.state;

public final class ErrorState extends ScreenState {

    public static final ErrorState INSTANCE = new ErrorState();

    public ErrorState() {
        super(TestStage.ERROR, null);
    }
}
