/*
 * Immutable holder of a load outcome: a status, optional data, an optional payload and an optional
 * message, with value equality over all four fields. Any of the fields may be null.
 */
package app.core.resource;

import java.util.Objects;

public final class Resource<T> {
    public static final ResourceCompanion Companion = new ResourceCompanion(null);
    public final ResourceStatus status;
    public final T data;
    public final Object payload;
    public final String message;

    public Resource(ResourceStatus status, T data, Object payload, String message) {
        this.status = status;
        this.data = data;
        this.payload = payload;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Resource) {
                Resource other = (Resource) o;
                if (Objects.equals(status, other.status) && Objects.equals(data, other.data)
                        && Objects.equals(payload, other.payload) && Objects.equals(message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ResourceStatus status = this.status;
        // Each field folds in as result * 31 + hash, with null counting as 0; for example, with
        // only status set the hash is status.hashCode() * 31 * 31 * 31, and all-null fields give
        // 0.
        int result = (status != null ? status.hashCode() : 0) * 31;
        T data = this.data;
        int withData = (result + (data != null ? data.hashCode() : 0)) * 31;
        Object payload = this.payload;
        int withPayload = (withData + (payload != null ? payload.hashCode() : 0)) * 31;
        String message = this.message;
        // Enum hash codes are identity-based, so these hashes can differ between runs and must not
        // be persisted.
        return withPayload + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Resource(status=").append(status).append(", data=").append(data)
                .append(", payload=").append(payload).append(", message=").append(message).append(")").toString();
    }
}
