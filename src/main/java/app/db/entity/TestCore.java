package app.db.entity;

/**
 * All fields are mutable. version is boxed and may be null. Title and description are raw byte
 * arrays.
 */
public final class TestCore {
    public long createAt;
    public long updateAt;
    public byte[] title;
    public byte[] description;

    public String tag;
    public int priority;

    public Integer version;

    public TestCore(
            long createAt,
            long updateAt,
            byte[] title,
            byte[] description,
            String tag,
            int priority,
            Integer version) {
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.title = title;
        this.description = description;
        this.tag = tag;
        this.priority = priority;
        this.version = version;
    }

}
