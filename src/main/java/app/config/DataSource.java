/*
 * The two origins a SourcedStatsConfig can name; its defaults choose LOCAL.
 */
package app.config;

public enum DataSource {
    LOCAL,
    REMOTE
}
