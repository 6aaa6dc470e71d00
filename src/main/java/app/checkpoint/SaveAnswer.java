/*
 * A transition carrying the single-choice answer the user gave. It exposes that answer through
 * TestAnswerSource, so AnswerSaveRunnable can store it next to the question result. Equality,
 * hashing and the text form all follow the given answer alone.
 */
package app.checkpoint;

import app.domain.SingleChoiceGivenAnswer;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAnswer extends TestTransition implements TestAnswerSource {
    public final SingleChoiceGivenAnswer givenAnswer;

    public SaveAnswer(SingleChoiceGivenAnswer singleChoiceGivenAnswer) {
        super(null);
        // Construction rejects null, so getGivenAnswer returns a non-null answer for instances
        // built here.
        Intrinsics.checkNotNullParameter(singleChoiceGivenAnswer, "givenAnswer");
        this.givenAnswer = singleChoiceGivenAnswer;
    }

    @Override
    public SingleChoiceGivenAnswer getGivenAnswer() {
        return this.givenAnswer;
    }

    @Override
    public int hashCode() {
        SingleChoiceGivenAnswer singleChoiceGivenAnswer = this.givenAnswer;
        if (singleChoiceGivenAnswer != null) {
            return singleChoiceGivenAnswer.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("SaveAnswer(givenAnswer=");
        p.append(this.givenAnswer);
        p.append(")");
        return p.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof SaveAnswer) && Intrinsics.areEqual(this.givenAnswer, ((SaveAnswer) obj).givenAnswer));
    }
}
