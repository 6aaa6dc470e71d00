package app.checkpoint;

/**
 * Stateless singleton event; instances compare by identity.
 */
public final class ExitSignal extends TestTransition {
    public static final ExitSignal INSTANCE = new ExitSignal();

    public ExitSignal() {
        super(null);
    }
}
