/*
 * A field-free TestTransition; receivers can only tell it apart by its class or by identity.
 */
package app.checkpoint;

public final class LoadQuestionsSignal extends TestTransition {
    /**
     * Has no fields, so this one shared instance serves every use.
     */
    public static final LoadQuestionsSignal instance = new LoadQuestionsSignal();

    public LoadQuestionsSignal() {
        super(null);
    }
}
