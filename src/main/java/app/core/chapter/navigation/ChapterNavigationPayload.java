/*
 * Value object for chapter navigation: two payloads are equal when both id and title match, and
 * two null titles count as matching.
 */
package app.core.chapter.navigation;

import java.util.Objects;

/**
 * Data to identify chapters
 * */
public final class ChapterNavigationPayload {
    public final long id;
    public final String title;

    public ChapterNavigationPayload(long id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChapterNavigationPayload) {
                ChapterNavigationPayload other = (ChapterNavigationPayload) o;
                if (id == other.id && Objects.equals(title, other.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 1 with a null title gives Long.hashCode(1) * 31 + 0 = 31; equal payloads
        // always hash alike because both methods use id and title.
        int result = Long.hashCode(id) * 31;
        String title = this.title;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ChapterNavigationPayload(id=").append(id).append(", title=").append(title)
                .append(")").toString();
    }
}
