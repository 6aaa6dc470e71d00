/*
 * Pairs a question id with its mass statistics; both fields can be reassigned after construction.
 */
package app.db.entity;

public final class QuestionStatsEntity {
    public long id;
    public QuestionMassStats questionMassStats;

    public QuestionStatsEntity(long id, QuestionMassStats questionMassStats) {
        this.id = id;
        this.questionMassStats = questionMassStats;
    }

}
