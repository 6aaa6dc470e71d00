package app.db.entity;

/**
 * The name array is kept by reference. The constructor does not check that startTime precedes
 * endTime.
 */
public final class GroupEntity {
    public final long id;
    public final long parentId;
    public final long createdAt;
    public final byte[] name;
    public final int position;
    public final long startTime;
    public final long endTime;

    public GroupEntity(
            long id,
            long parentId,
            long createdAt,
            byte[] name,
            int position,
            long startTime,
            long endTime) {
        this.id = id;
        this.parentId = parentId;
        this.createdAt = createdAt;
        this.name = name;
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
