package app.db.entity;

/**
 * The hash array is kept by reference. Size and duration are stored unchecked.
 */
public final class MediaEntity {
    public final long id;
    public final long parentId;
    public final long createdAt;
    public final byte[] hash;
    public final long size;
    public final long duration;

    public MediaEntity(long id, long parentId, long createdAt, byte[] hash, long size, long duration) {
        this.id = id;
        this.parentId = parentId;
        this.createdAt = createdAt;
        this.hash = hash;
        this.size = size;
        this.duration = duration;
    }

}
