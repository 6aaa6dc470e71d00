/*
 * Pairs a test id with its core data; both fields can be reassigned.
 */
package app.db.entity;

public final class TestEntity {
    public long id;
    public TestCore testCore;

    public TestEntity(long id, TestCore testCore) {
        this.id = id;
        this.testCore = testCore;
    }

}
