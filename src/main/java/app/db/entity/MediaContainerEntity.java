/*
 * Links a media container id to the id of the content it belongs to.
 */
package app.db.entity;

public final class MediaContainerEntity {
    public final long id;
    public final long contentId;

    public MediaContainerEntity(long id, long contentId) {
        this.id = id;
        this.contentId = contentId;
    }
}
