package app.db.entity;

/**
 * groupId is a boxed Long and may be null. questionMassStats is mutable and shared, not copied.
 */
public final class QuestionEntity {
    public final long id;
    public final long parentId;
    public final Long groupId;
    public final QuestionTimes questionCore;
    public final QuestionMassStats questionMassStats;
    public final QuestionMeta questionMeta;

    public QuestionEntity(
            long id,
            long parentId,
            Long groupId,
            QuestionTimes questionCore,
            QuestionMassStats questionMassStats,
            QuestionMeta questionMeta) {
        this.id = id;
        this.parentId = parentId;
        this.groupId = groupId;
        this.questionCore = questionCore;
        this.questionMassStats = questionMassStats;
        this.questionMeta = questionMeta;
    }

}
