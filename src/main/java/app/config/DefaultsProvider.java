package app.config;

public interface DefaultsProvider {

    /**
     * Exposes the shared StatsDefaults instance to implementers.
     */
    StatsDefaults DEFAULTS = StatsDefaults.DEFAULTS;
}
