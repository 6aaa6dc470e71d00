/*
 * A data-free TestTransition subtype; the constructor only hands null to the TestTransition
 * constructor.
 */
package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class PreviousQuestionSignal extends TestTransition {
    public static final PreviousQuestionSignal INSTANCE = new PreviousQuestionSignal();

    public PreviousQuestionSignal() {
        super(null);
    }
}
