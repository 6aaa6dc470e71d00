/*
 * Represents one answer option with an id, its text and whether it is correct, and compares and
 * hashes it by all three fields.
 */
package app.domain;

import java.util.Objects;

public final class Answer {
    public final long id;
    public final String body;
    public final boolean isCorrect;

    public Answer(long id, String body, boolean isCorrect) {
        this.id = id;
        this.body = body;
        this.isCorrect = isCorrect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Answer)) {
            return false;
        }
        Answer other = (Answer) o;
        return id == other.id && Objects.equals(body, other.body) && isCorrect == other.isCorrect;
    }

    @Override
    public int hashCode() {
        // Builds the hash as (h(id)*31 + h(body))*31 plus 1 for a correct answer or 0 otherwise; a
        // null body adds 0.
        int result = Long.hashCode(id) * 31;
        result = (result + Objects.hashCode(body)) * 31;
        return result + (isCorrect ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Answer(id=").append(id).append(", body=").append(body)
                .append(", isCorrect=").append(isCorrect).append(")").toString();
    }

}
