/*
 * Carries no answer at all, unlike SubmitAnswer, and overrides no equals, so compare it by
 * identity.
 */
package app.checkpoint;

/**
 * Submitting with no answer chosen: the question counts as visited and the test moves on.
 */
public final class SkipQuestionSignal extends TestTransition {
    public static final SkipQuestionSignal INSTANCE = new SkipQuestionSignal();

    public SkipQuestionSignal() {
        super(null);
    }
}
