/*
 * Records the id of one chosen answer and implements Serializable, so it can be written out with
 * Java serialization; equality and hashing use only that id.
 */
package app.domain;

import java.io.Serializable;

public final class SingleChoiceGivenAnswer implements Serializable {
    public final long answerId;

    public SingleChoiceGivenAnswer(long answerId) {
        this.answerId = answerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingleChoiceGivenAnswer)) {
            return false;
        }
        SingleChoiceGivenAnswer other = (SingleChoiceGivenAnswer) o;
        return answerId == other.answerId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so for ids from 0 to 2^31-1 the
        // hash equals the id itself.
        return Long.hashCode(answerId);
    }

    @Override
    public String toString() {
        return new StringBuilder("SingleChoiceGivenAnswer(answerId=").append(answerId).append(")").toString();
    }
}
