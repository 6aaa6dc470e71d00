/*
 * Represents one group with its id, name and position index, the ids of its test and dimension,
 * and two optional statistics: a correct-answer mass and a question count. Equality and hashing
 * use all seven fields.
 */
package app.domain;

import java.util.Objects;

public final class Group {
    public final long id;
    public final String name;
    public final int index;
    public final long testId;
    public final long dimensionId;

    /**
     * Boxed so they can be null; Objects.equals treats two nulls as equal, and Float.equals
     * compares bit patterns, so 0.0f and -0.0f differ while NaN equals NaN.
     */
    public final Float correctAnswerMass;
    public final Integer questionCount;

    public Group(
            long id,
            String name,
            int index,
            long testId,
            long dimensionId,
            Float correctAnswerMass,
            Integer questionCount) {
        this.id = id;
        this.name = name;
        this.index = index;
        this.testId = testId;
        this.dimensionId = dimensionId;
        this.correctAnswerMass = correctAnswerMass;
        this.questionCount = questionCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Group)) {
            return false;
        }
        Group other = (Group) o;
        return id == other.id
                && Objects.equals(name, other.name)
                && index == other.index
                && testId == other.testId
                && dimensionId == other.dimensionId
                && Objects.equals(correctAnswerMass, other.correctAnswerMass)
                && Objects.equals(questionCount, other.questionCount);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id) * 31;
        // Folds name, index, testId and dimensionId in a single expression, multiplying by 31
        // after each; ints overflow and wrap without error.
        result = ((((result + Objects.hashCode(name)) * 31 + index) * 31 + Long.hashCode(testId)) * 31
                + Long.hashCode(dimensionId)) * 31;
        result = (result + Objects.hashCode(correctAnswerMass)) * 31;
        return result + Objects.hashCode(questionCount);
    }

    @Override
    public String toString() {
        return new StringBuilder("Group(id=").append(id).append(", name=").append(name)
                .append(", index=").append(index).append(", testId=").append(testId)
                .append(", dimensionId=").append(dimensionId).append(", correctAnswerMass=")
                .append(correctAnswerMass).append(", questionCount=").append(questionCount).append(")").toString();
    }

}
