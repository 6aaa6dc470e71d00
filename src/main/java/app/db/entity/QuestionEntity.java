/*
 * Holds one question row: its id, the id of its main content, an optional hint content id, and
 * grouped parts for times, answer-mass statistics and per-question flags.
 */
package app.db.entity;

/**
 * hintContentId is a boxed Long and may be null. questionMassStats is mutable and shared, not
 * copied.
 */
public final class QuestionEntity {
    public final long id;
    public final long contentId;
    /**
     * Unboxing a null here throws NullPointerException, so check for null before reading it as a
     * long.
     */
    public final Long hintContentId;
    public final QuestionTimes questionTimes;
    public final QuestionMassStats questionMassStats;
    public final QuestionMeta questionMeta;

    public QuestionEntity(
            long id,
            long contentId,
            Long hintContentId,
            QuestionTimes questionTimes,
            QuestionMassStats questionMassStats,
            QuestionMeta questionMeta) {
        this.id = id;
        this.contentId = contentId;
        this.hintContentId = hintContentId;
        this.questionTimes = questionTimes;
        this.questionMassStats = questionMassStats;
        this.questionMeta = questionMeta;
    }

}
