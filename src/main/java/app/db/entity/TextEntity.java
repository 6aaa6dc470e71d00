/*
 * Holds one text row: its id, timestamps, body as raw bytes kept by reference, and the id of the
 * content it belongs to.
 */
package app.db.entity;

public final class TextEntity {
    public final long id;
    public final long createdAt;
    public final long updatedAt;
    public final byte[] body;
    public final long contentId;

    public TextEntity(long id, long createdAt, long updatedAt, byte[] body, long contentId) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.body = body;
        this.contentId = contentId;
    }

}
