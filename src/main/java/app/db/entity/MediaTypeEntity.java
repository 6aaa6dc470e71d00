/*
 * Holds one media-type row in final fields, keeping the type as a byte array alongside its id and
 * two timestamps.
 */
package app.db.entity;

/**
 * The type array is stored by reference. There is no equals, so comparison is by identity.
 */
public final class MediaTypeEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final byte[] type;

    public MediaTypeEntity(long id, long createdAt, long updatedAt, byte[] type) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
    }

}
