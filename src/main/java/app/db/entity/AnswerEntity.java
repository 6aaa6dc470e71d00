/*
 * Immutable holder for one answer row. All of its fields are final primitives that the constructor
 * sets once, with no checks on their values.
 */
package app.db.entity;

/**
 * One row of the answer table.
 */
public final class AnswerEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final boolean isCorrect;
    public final int index;
    /**
     * idContent and idQuestion are stored as given, and nothing here checks them against any other
     * table.
     */
    public final long idContent;
    public final long idQuestion;

    public AnswerEntity(
            long id,
            long createdAt,
            long updatedAt,
            boolean isCorrect,
            int index,
            long idContent,
            long idQuestion) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.isCorrect = isCorrect;
        this.index = index;
        this.idContent = idContent;
        this.idQuestion = idQuestion;
    }
}
