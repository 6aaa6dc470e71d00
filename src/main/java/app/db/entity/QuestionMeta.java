package app.db.entity;

/**
 * An immutable holder with a single flag. It compares by reference.
 */
public final class QuestionMeta {
    public final boolean isActive;

    public QuestionMeta(boolean isActive) {
        this.isActive = isActive;
    }

}
