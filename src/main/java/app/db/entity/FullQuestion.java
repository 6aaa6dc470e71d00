/*
 * Gathers a question row with its main content, its explanation content and its answers; unlike
 * the sibling aggregates it keeps Object's identity-based equals and hashCode.
 */
package app.db.entity;

import java.util.List;

public final class FullQuestion {
    public final QuestionEntity questionEntity;
    public final FullContent fullContent;
    public final FullContent fullExplanation;
    public final List<FullAnswer> fullAnswers;

    public FullQuestion(
            QuestionEntity questionEntity,
            FullContent fullContent,
            FullContent fullExplanation,
            List<FullAnswer> fullAnswers) {
        this.questionEntity = questionEntity;
        this.fullContent = fullContent;
        this.fullExplanation = fullExplanation;
        this.fullAnswers = fullAnswers;
    }

}
