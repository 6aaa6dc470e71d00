package app.db.entity;

/**
 * The name and tag arrays are kept by reference. A final field does not freeze array contents.
 */
public final class TagEntity {
    public final long id;
    public final long parentId;
    public final long createdAt;
    public final byte[] name;
    public final byte[] tag;
    public final int position;

    public TagEntity(
            long id, long parentId, long createdAt, byte[] name, byte[] tag, int position) {
        this.id = id;
        this.parentId = parentId;
        this.createdAt = createdAt;
        this.name = name;
        this.tag = tag;
        this.position = position;
    }

}
