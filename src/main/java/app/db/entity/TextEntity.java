package app.db.entity;

/**
 * The body array is stored by reference. updatedAt is not checked against createdAt.
 */
public final class TextEntity {
    public final long id;
    public final long parentId;
    public final long createdAt;
    public final byte[] body;
    public final long updatedAt;

    public TextEntity(long id, long parentId, long createdAt, byte[] body, long updatedAt) {
        this.id = id;
        this.parentId = parentId;
        this.createdAt = createdAt;
        this.body = body;
        this.updatedAt = updatedAt;
    }

}
