package app.checkpoint;

/**
 * Moves to the next question.
 */
public final class NextQuestionSignal extends TestTransition {
    public static final NextQuestionSignal INSTANCE = new NextQuestionSignal();

    public NextQuestionSignal() {
        super(null);
    }
}
