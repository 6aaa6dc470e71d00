/*
 * Per-question record within a test history: the question's id, its AnswerState, and whether it is
 * flagged and whether its correctness has been revealed. answerState is checked for null only in
 * the constructor, since the field can be reassigned later. The three mutable fields take part in
 * equals and hashCode, so changing one while the object sits in a hashed collection leaves it
 * filed under its old hash.
 */
package app.test.state;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionState implements Serializable {

    public final long questionId;
    public AnswerState answerState;
    public boolean isFlagged;
    public boolean isCorrectnessRevealed;

    public QuestionState(long questionId, AnswerState answerState, boolean isFlagged, boolean isCorrectnessRevealed) {
        Intrinsics.checkNotNullParameter(answerState, "answerState");
        this.questionId = questionId;
        this.answerState = answerState;
        this.isFlagged = isFlagged;
        this.isCorrectnessRevealed = isCorrectnessRevealed;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof QuestionState) {
                QuestionState questionState = (QuestionState) o;
                if (this.questionId == questionState.questionId && Intrinsics.areEqual(this.answerState, questionState.answerState) && this.isFlagged == questionState.isFlagged && this.isCorrectnessRevealed == questionState.isCorrectnessRevealed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash chain example: id 1, an answer hash taken as 0, flagged and not revealed gives
        // ((1·31 + 0)·31 + 1)·31 + 0 = 29822.
        int idHash = Long.hashCode(this.questionId) * 31;
        AnswerState answerState = this.answerState;
        int hashCode = (idHash + (answerState != null ? answerState.hashCode() : 0)) * 31;
        int flagged = this.isFlagged ? 1 : 0;
        int withFlag = (hashCode + flagged) * 31;
        int revealed = this.isCorrectnessRevealed ? 1 : 0;
        return withFlag + revealed;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("QuestionState(questionId=");
        builder.append(this.questionId);
        builder.append(", answerState=");
        builder.append(this.answerState);
        builder.append(", isFlagged=");
        builder.append(this.isFlagged);
        builder.append(", isCorrectnessRevealed=");
        builder.append(this.isCorrectnessRevealed);
        builder.append(")");
        return builder.toString();
    }
}
