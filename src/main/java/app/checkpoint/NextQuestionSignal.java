package app.checkpoint;

/**
 * There is no equals override, so only INSTANCE equals INSTANCE. Send INSTANCE rather than a new
 * object.
 */
final public class NextQuestionSignal extends TestTransition {
    public static final NextQuestionSignal INSTANCE = new NextQuestionSignal();

    public NextQuestionSignal() {
        super(null);
    }
}
