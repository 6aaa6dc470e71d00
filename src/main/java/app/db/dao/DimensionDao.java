/*
 * An empty interface with no members, so it declares no database operations.
 */
package app.db.dao;

public interface DimensionDao {
}
