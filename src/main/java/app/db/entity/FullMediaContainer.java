/*
 * Joins a media container row with the list of media rows it holds, comparing and hashing both
 * parts by value.
 */
package app.db.entity;

import java.util.List;
import java.util.Objects;

public final class FullMediaContainer {
    public final MediaContainerEntity mediaContainerEntity;
    public final List<MediaEntity> mediaEntities;

    public FullMediaContainer(
            MediaContainerEntity mediaContainerEntity, List<MediaEntity> mediaEntities) {
        this.mediaContainerEntity = mediaContainerEntity;
        // The list reference is stored as given, so later changes made through the caller's
        // reference show up here and change equals and hashCode results.
        this.mediaEntities = mediaEntities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FullMediaContainer)) {
            return false;
        }
        FullMediaContainer other = (FullMediaContainer) o;
        // List equality is element by element and depends on order; MediaEntity does not override
        // equals, so elements match only when they are the same instances.
        return Objects.equals(mediaContainerEntity, other.mediaContainerEntity)
                && Objects.equals(mediaEntities, other.mediaEntities);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(mediaContainerEntity) * 31;
        return result + Objects.hashCode(mediaEntities);
    }

    @Override
    public String toString() {
        return new StringBuilder("FullMediaContainer(mediaContainerEntity=").append(mediaContainerEntity)
                .append(", mediaEntities=").append(mediaEntities).append(")").toString();
    }

}
