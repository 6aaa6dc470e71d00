/*
 * Value holder for an optional dimension id. It is compared and hashed by that id alone, so two
 * configs with null ids are equal. QuestionMapper loads group names for a question only when this
 * id is non-null.
 */
package app.config;

public final class DimensionConfig {
    public final Long dimensionId;

    public DimensionConfig(Long dimensionId) {
        this.dimensionId = dimensionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DimensionConfig) {
                DimensionConfig other = (DimensionConfig) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(dimensionId, other.dimensionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long dimensionId = this.dimensionId;
        // A null id hashes to 0, which keeps hashCode consistent with equals treating two nulls as
        // equal.
        return dimensionId != null ? dimensionId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("Config(includeGroupNamesForDimensionId=").append(dimensionId).append(")").toString();
    }
}
