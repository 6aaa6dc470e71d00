/*
 * DEFAULT_STATS uses mask 3, which gives a LOCAL source with stats off.
 */
package app.config;

public final class StatsDefaults {
    public static final StatsDefaults DEFAULTS = new StatsDefaults();
    public static final SourcedStatsConfig DEFAULT_STATS = new SourcedStatsConfig(null, false, 3);
}
