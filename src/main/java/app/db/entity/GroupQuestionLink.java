/*
 * Immutable link row that pairs a group id with a question id under an id of its own.
 */
package app.db.entity;

/**
 * One row of many_group_has_many_question.
 */
public final class GroupQuestionLink {
    public final long id;
    public final long groupId;
    public final long questionId;

    public GroupQuestionLink(long id, long groupId, long questionId) {
        this.id = id;
        this.groupId = groupId;
        this.questionId = questionId;
    }
}
