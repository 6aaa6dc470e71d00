/*
 * Describes one dimension with an id, a name, a tag, a column count and an optional description,
 * compared and hashed by all five fields.
 */
package app.domain;

import java.util.Objects;

public final class Dimension {
    public final long id;
    public final String name;
    public final String tag;
    public final int columnCount;
    public final String description;

    // Mask bit 0x10 leaves description at its default, null.
    public Dimension(long id, String name, String tag, int columnCount, String description, int defaultsMask) {
        // Only bit 0x10 of the mask is read and the other bits are ignored: a mask of 0x0F keeps
        // the passed description, while 0x10 or 0x1F stores null even when a description is
        // passed.
        int descriptionDefaultFlag = defaultsMask & 0x10;
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.columnCount = columnCount;
        this.description = descriptionDefaultFlag != 0 ? null : description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dimension)) {
            return false;
        }
        Dimension other = (Dimension) o;
        return id == other.id
                && Objects.equals(name, other.name)
                && Objects.equals(tag, other.tag)
                && columnCount == other.columnCount
                && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = (result + Objects.hashCode(name)) * 31;
        // columnCount is added as a plain int, so the full hash is (((h(id)*31 + h(name))*31 +
        // h(tag))*31 + columnCount)*31 + h(description).
        result = ((result + Objects.hashCode(tag)) * 31 + columnCount) * 31;
        return result + Objects.hashCode(description);
    }

    @Override
    public String toString() {
        return new StringBuilder("Dimension(id=").append(id).append(", name=").append(name)
                .append(", tag=").append(tag).append(", columnCount=").append(columnCount)
                .append(", description=").append(description).append(")").toString();
    }

}
