package app.db.entity;

/**
 * Has no equals override, so FullMediaContainer equality matches it by reference.
 */
public final class MediaContainerEntity {
    public final long id;
    public final long parentId;

    public MediaContainerEntity(long id, long parentId) {
        this.id = id;
        this.parentId = parentId;
    }
}
