/*
 * Holds one immutable flag telling whether a question is starred.
 */
package app.db.entity;

public final class QuestionMeta {
    public final boolean isStarred;

    public QuestionMeta(boolean isStarred) {
        this.isStarred = isStarred;
    }

}
