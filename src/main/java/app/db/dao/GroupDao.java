/*
 * Declares an interface with no methods, so it adds no behaviour.
 */
package app.db.dao;

public interface GroupDao {
}
