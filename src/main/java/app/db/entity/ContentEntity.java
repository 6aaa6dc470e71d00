/*
 * Holds one content row as four immutable longs: its id, its creation and update times, and the id
 * of its content type.
 */
package app.db.entity;

public final class ContentEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final long contentTypeId;

    public ContentEntity(long id, long createdAt, long updatedAt, long contentTypeId) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.contentTypeId = contentTypeId;
    }
}
