/*
 * Holds a media record's id, its string key and its media type id; it is immutable and compared by
 * all three.
 */
package app.domain;

import java.util.Objects;

public final class MediaKey {
    public final long id;
    public final String key;
    public final long mediaTypeId;

    public MediaKey(long id, String key, long mediaTypeId) {
        this.id = id;
        this.key = key;
        this.mediaTypeId = mediaTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaKey)) {
            return false;
        }
        MediaKey other = (MediaKey) o;
        return id == other.id && Objects.equals(key, other.key) && mediaTypeId == other.mediaTypeId;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id) * 31;
        // Computes (h(id)*31 + h(key))*31 + h(mediaTypeId); for id 1, a null key and type 2 that
        // is (31+0)*31+2 = 963.
        return (result + Objects.hashCode(key)) * 31 + Long.hashCode(mediaTypeId);
    }

    @Override
    public String toString() {
        return new StringBuilder("Media(id=").append(id).append(", key=").append(key)
                .append(", mediaTypeId=").append(mediaTypeId).append(")").toString();
    }

}
