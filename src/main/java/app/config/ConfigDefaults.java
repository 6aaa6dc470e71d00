/*
 * Holds shared singletons, including a DimensionConfig whose dimension id is null.
 */
package app.config;

public final class ConfigDefaults {

    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    public static final DimensionConfig EMPTY = new DimensionConfig(null);
}
