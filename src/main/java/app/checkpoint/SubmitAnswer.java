/*
 * The one signal here that carries data: a submitted single-choice answer, exposed through
 * TestAnswerSource and compared by value so that equal submissions match.
 */
package app.checkpoint;

import app.domain.SingleChoiceGivenAnswer;

/**
 * Two instances are equal when their givenAnswer values are equal. A null answer hashes to 0.
 */
public final class SubmitAnswer extends TestTransition implements TestAnswerSource {
    public final SingleChoiceGivenAnswer givenAnswer;

    /**
     * givenAnswer may be null; equals, hashCode and toString all accept that.
     */
    public SubmitAnswer(SingleChoiceGivenAnswer givenAnswer) {
        super(null);
        this.givenAnswer = givenAnswer;
    }

    @Override
    public SingleChoiceGivenAnswer getGivenAnswer() {
        return this.givenAnswer;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is always equal. Any object that is not a SubmitAnswer never is.
        if (this != other) {
            if (other instanceof SubmitAnswer) {
                SubmitAnswer submitAnswerState = (SubmitAnswer) other;
                // areEqual treats two nulls as equal, so two SubmitAnswer(null) instances are
                // equal and both hash to 0.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.givenAnswer, submitAnswerState.givenAnswer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash depends only on givenAnswer.
        SingleChoiceGivenAnswer singleChoiceGivenAnswer = this.givenAnswer;
        if (singleChoiceGivenAnswer != null) {
            return singleChoiceGivenAnswer.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // With no answer this prints SubmitAnswer(givenAnswer=null); otherwise it prints the
        // answer's own toString inside.
        return "SubmitAnswer(givenAnswer=" + this.givenAnswer + ")";
    }
}
