package app.db.entity;

/**
 * Immutable row holder. It has no equals override, so comparisons are by reference.
 */
public final class ContentEntity {
    public final long id;
    public final long parentId;
    public final long createdAt;
    public final long updatedAt;

    public ContentEntity(long id, long parentId, long createdAt, long updatedAt) {
        this.id = id;
        this.parentId = parentId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
