package app.db.dao;

/**
 * Interface with no methods, implemented by TestQueryDaoImpl.
 */
public interface TestQueryDao {
}
