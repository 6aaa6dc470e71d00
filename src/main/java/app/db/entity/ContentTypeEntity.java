/*
 * Holds one content-type row in final fields, with the type kept as raw bytes rather than as text.
 */
package app.db.entity;

/**
 * The type array is stored by reference, so its contents stay changeable.
 */
public final class ContentTypeEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final byte[] type;

    public ContentTypeEntity(long id, long createdAt, long updatedAt, byte[] type) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
    }

}
