/*
 * Pairs a media file reference with a name; it is immutable and compared by both strings.
 */
package app.domain;

import java.util.Objects;

public final class Media {
    public final String file;
    public final String name;

    public Media(String file, String name) {
        this.file = file;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Media)) {
            return false;
        }
        Media other = (Media) o;
        return Objects.equals(file, other.file) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hash is h(file)*31 + h(name), and a null in either part counts as 0, so Media(null,
        // null) hashes to 0.
        int result = Objects.hashCode(file) * 31;
        return result + Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return new StringBuilder("Media(file=").append(file).append(", name=").append(name)
                .append(")").toString();
    }

}
