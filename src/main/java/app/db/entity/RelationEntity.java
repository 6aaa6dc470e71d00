package app.db.entity;

/**
 * The type array is stored by reference. There is no equals, so comparison is by identity.
 */
public final class RelationEntity {
    public final long id;
    public final long parentId;
    public final long createdAt;
    public final byte[] type;

    public RelationEntity(long id, long parentId, long createdAt, byte[] type) {
        this.id = id;
        this.parentId = parentId;
        this.createdAt = createdAt;
        this.type = type;
    }

}
