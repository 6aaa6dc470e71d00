/*
 * Holds one group row: its id, timestamps, name as raw bytes, position index, and the ids of its
 * test and dimension.
 */
package app.db.entity;

/**
 * The name array is kept by reference.
 */
public final class GroupEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    /**
     * Final fixes only the array reference; the bytes inside it can still be changed by any holder
     * of the array.
     */
    public final byte[] name;
    public final int index;
    public final long testId;
    public final long dimensionId;

    public GroupEntity(
            long id,
            long createdAt,
            long updatedAt,
            byte[] name,
            int index,
            long testId,
            long dimensionId) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.index = index;
        this.testId = testId;
        this.dimensionId = dimensionId;
    }

}
