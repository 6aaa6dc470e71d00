package app.db.entity;

/**
 * All fields are mutable. questionCount is boxed and may be null. Title and description are raw
 * byte arrays.
 */
public final class TestCore {
    public long id;
    public long parentId;
    public byte[] title;
    public byte[] description;

    public String name;
    public int position;

    public Integer questionCount;

    public TestCore(
            long id,
            long parentId,
            byte[] title,
            byte[] description,
            String name,
            int position,
            Integer questionCount) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.description = description;
        this.name = name;
        this.position = position;
        this.questionCount = questionCount;
    }

}
