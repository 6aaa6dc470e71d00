/*
 * Outcome of one question; correct is null for the two unanswered constants.
 */
package app.test.state;

public enum QuestionResult {

    NOT_VISITED(false, null, 2),
    VISITED_UNANSWERED(false, null, 2),
    ANSWERED_CORRECT(true, true),
    ANSWERED_INCORRECT(true, false),
    /**
     * HIDDEN variants carry the same flags as their visible counterparts, so only the constant
     * itself tells them apart.
     */
    ANSWERED_CORRECT_HIDDEN(true, true),
    ANSWERED_INCORRECT_HIDDEN(true, false);

    public final boolean answered;
    public final Boolean correct;

    QuestionResult(boolean answered, Boolean correct) {
        this.answered = answered;
        this.correct = correct;
    }

    // Default-argument form: correctness is left unset.
    QuestionResult(boolean answered, Boolean correct, int mask) {
        this.answered = answered;
        this.correct = null;
    }
}
