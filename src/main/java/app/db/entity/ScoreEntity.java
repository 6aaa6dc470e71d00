package app.db.entity;

/**
 * Both counts are stored as given, with no range or sign check.
 */
public final class ScoreEntity {
    public final long id;
    public final long parentId;
    public final int correctCount;
    public final int incorrectCount;

    public ScoreEntity(long id, long parentId, int correctCount, int incorrectCount) {
        this.id = id;
        this.parentId = parentId;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
    }
}
