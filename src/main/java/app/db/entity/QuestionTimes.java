/*
 * Immutable holder of three values, which the constructor stores as given without any checks.
 */
package app.db.entity;

/**
 * The createdAt, updatedAt and index columns of a question row.
 */
public final class QuestionTimes {
    public final long createdAt;
    public final long updatedAt;
    public final int index;

    public QuestionTimes(long createdAt, long updatedAt, int index) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.index = index;
    }
}
