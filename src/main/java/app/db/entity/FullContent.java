/*
 * Bundles a content row, its text row and its media container into one immutable aggregate with
 * equality over all three parts. ContentEntity and TextEntity do not override equals, so for those
 * two parts equality means the same instance, and any part may be null.
 */
package app.db.entity;

import java.util.Objects;

public final class FullContent {
    public final ContentEntity contentEntity;
    public final TextEntity textEntity;
    public final FullMediaContainer fullMediaContainer;

    public FullContent(
            ContentEntity contentEntity,
            TextEntity textEntity,
            FullMediaContainer fullMediaContainer) {
        this.contentEntity = contentEntity;
        this.textEntity = textEntity;
        this.fullMediaContainer = fullMediaContainer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FullContent)) {
            return false;
        }
        FullContent other = (FullContent) o;
        return Objects.equals(contentEntity, other.contentEntity)
                && Objects.equals(textEntity, other.textEntity)
                && Objects.equals(fullMediaContainer, other.fullMediaContainer);
    }

    @Override
    public int hashCode() {
        // Folds the hashes as ((a*31)+b)*31+c; for part hashes 1, 2 and 3 that is (31+2)*31+3 =
        // 1026.
        int result = Objects.hashCode(contentEntity) * 31;
        result = (result + Objects.hashCode(textEntity)) * 31;
        return result + Objects.hashCode(fullMediaContainer);
    }

    @Override
    public String toString() {
        return new StringBuilder("FullContent(contentEntity=").append(contentEntity)
                .append(", textEntity=").append(textEntity)
                .append(", fullMediaContainer=").append(fullMediaContainer).append(")").toString();
    }
}
