package app.db.dao;

/**
 * Interface with no methods, implemented by QuestionDaoImpl.
 */
public interface QuestionDao {
}
