/*
 * Pairs a DataSource with an includeStats flag. The constructor applies defaults chosen by a bit
 * mask, and equality, hashing and printing cover both fields.
 */
package app.config;

public final class SourcedStatsConfig {
    public DataSource source;
    public boolean includeStats;

    // Bit 1 of defaultsMask selects LOCAL; without it the given source is kept.
    public SourcedStatsConfig(DataSource source, boolean includeStats, int defaultsMask) {
        DataSource resolvedSource;
        if ((defaultsMask & 1) != 0) {
            resolvedSource = DataSource.LOCAL;
        } else {
            resolvedSource = source;
        }
        // The null check runs after the default is applied, so a null source is accepted only when
        // bit 1 is set; StatsDefaults relies on this by passing null with mask 3.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolvedSource, "source");
        // Bit 2 forces includeStats to false, so mask 3 gives LOCAL with no stats whatever the
        // arguments are.
        boolean resolvedIncludeStats = (defaultsMask & 2) != 0 ? false : includeStats;
        this.source = resolvedSource;
        this.includeStats = resolvedIncludeStats;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SourcedStatsConfig) {
                SourcedStatsConfig other = (SourcedStatsConfig) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(source, other.source) && includeStats == other.includeStats) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DataSource source = this.source;
        // The result is sourceHash * 31 + (includeStats ? 1 : 0), and a null source contributes 0.
        int result = (source != null ? source.hashCode() : 0) * 31;
        return result + (includeStats ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Config(source=").append(source).append(", includeStats=").append(includeStats).append(")").toString();
    }
}
