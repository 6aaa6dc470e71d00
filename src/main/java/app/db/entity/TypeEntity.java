package app.db.entity;

/**
 * The type array is stored by reference, so its contents stay changeable.
 */
public final class TypeEntity {
    public final long id;
    public final long ownerId;
    public final long createdAt;
    public final byte[] type;

    public TypeEntity(long id, long ownerId, long createdAt, byte[] type) {
        this.id = id;
        this.ownerId = ownerId;
        this.createdAt = createdAt;
        this.type = type;
    }

}
