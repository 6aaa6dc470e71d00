/*
 * Pairs an answer row with its full content and compares them by value: two instances are equal
 * when both parts are equal by their own equals, and a null part matches only a null part.
 */
package app.db.entity;

import java.util.Objects;

public final class FullAnswer {
    public final AnswerEntity answerEntity;
    public final FullContent fullContent;

    public FullAnswer(AnswerEntity answerEntity, FullContent fullContent) {
        this.answerEntity = answerEntity;
        this.fullContent = fullContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FullAnswer)) {
            return false;
        }
        FullAnswer other = (FullAnswer) o;
        return Objects.equals(answerEntity, other.answerEntity)
                && Objects.equals(fullContent, other.fullContent);
    }

    @Override
    public int hashCode() {
        // Combines the part hashes as h(answer)*31 + h(content), so equal instances hash equally;
        // Objects.hashCode turns a null part into 0.
        int result = Objects.hashCode(answerEntity) * 31;
        return result + Objects.hashCode(fullContent);
    }

    @Override
    public String toString() {
        return new StringBuilder("FullAnswer(answerEntity=").append(answerEntity)
                .append(", fullContent=").append(fullContent).append(")").toString();
    }

}
