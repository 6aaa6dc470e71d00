package app.db.entity;

/**
 * The hash array is kept by reference. mediaTypeId and mediaContainerId are stored unchecked.
 */
public final class MediaEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final byte[] hash;
    public final long mediaTypeId;
    public final long mediaContainerId;

    public MediaEntity(long id, long createdAt, long updatedAt, byte[] hash, long mediaTypeId, long mediaContainerId) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.hash = hash;
        this.mediaTypeId = mediaTypeId;
        this.mediaContainerId = mediaContainerId;
    }

}
