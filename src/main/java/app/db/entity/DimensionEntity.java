/*
 * Holds one dimension row, with name and tag as raw byte arrays and columnCount as an int. The
 * mappers in this package turn both arrays into strings through textFromBytes.
 */
package app.db.entity;

/**
 * The name and tag arrays are kept by reference. A final field does not freeze array contents.
 */
public final class DimensionEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final byte[] name;
    public final byte[] tag;
    public final int columnCount;

    public DimensionEntity(
            long id, long createdAt, long updatedAt, byte[] name, byte[] tag, int columnCount) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.tag = tag;
        this.columnCount = columnCount;
    }

}
