package app.db.entity;

/**
 * position and passed are boxed and may be null. position is separate from testCore.position.
 */
public final class TestWithStats {
    public long id;
    public TestCore testCore;
    public boolean isPublished;

    public Integer position;
    public Boolean passed;

    public TestWithStats(
            long id,
            TestCore testCore,
            boolean isPublished,
            Integer position,
            Boolean passed) {
        this.id = id;
        this.testCore = testCore;
        this.isPublished = isPublished;
        this.position = position;
        this.passed = passed;
    }

}
