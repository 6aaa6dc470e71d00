/*
 * Reusable DELETE with no arguments that removes each dimension whose id no group row names in
 * idDimension.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class DeleteOrphanDimensionsQuery extends SharedSQLiteStatement {
  public DeleteOrphanDimensionsQuery(DimensionDaoImpl dimensionDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM dimension WHERE id NOT IN (SELECT DISTINCT g.idDimension FROM 'group' g)";
  }
}
