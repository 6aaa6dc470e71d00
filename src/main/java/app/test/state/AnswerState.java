/*
 * Immutable value pairing a question's result with the single-choice answer given for it, if any.
 * Equality, hashing and toString use both fields, and it is Serializable like QuestionState, which
 * holds one.
 */
package app.test.state;

import java.io.Serializable;

import app.domain.SingleChoiceGivenAnswer;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerState implements Serializable {

    public final QuestionResult result;
    public final SingleChoiceGivenAnswer givenAnswer;

    // Default-argument form: no answer has been given yet.
    public AnswerState(QuestionResult result, SingleChoiceGivenAnswer singleChoiceGivenAnswer, int mask) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.givenAnswer = null;
    }

    /**
     * result is checked for null; givenAnswer is stored as passed and may be null.
     */
    public AnswerState(QuestionResult questionResult, SingleChoiceGivenAnswer singleChoiceGivenAnswer) {
        Intrinsics.checkNotNullParameter(questionResult, "result");
        this.result = questionResult;
        this.givenAnswer = singleChoiceGivenAnswer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnswerState) {
                AnswerState answerState = (AnswerState) o;
                if (Intrinsics.areEqual(this.result, answerState.result) && Intrinsics.areEqual(this.givenAnswer, answerState.givenAnswer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        QuestionResult questionResult = this.result;
        int i = 0;
        // The hash is result's hash times 31 plus the answer's hash, or 0 for a null answer.
        // Because result is an enum, its hash is identity-based and differs between runs.
        int hashCode = (questionResult != null ? questionResult.hashCode() : 0) * 31;
        SingleChoiceGivenAnswer singleChoiceGivenAnswer = this.givenAnswer;
        if (singleChoiceGivenAnswer != null) {
            i = singleChoiceGivenAnswer.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AnswerState(result=");
        builder.append(this.result);
        builder.append(", givenAnswer=");
        builder.append(this.givenAnswer);
        builder.append(")");
        return builder.toString();
    }
}
