/*
 * Marker interface with no members; GroupRepository implements it.
 */
package app.config;

public interface GroupSource {
}
