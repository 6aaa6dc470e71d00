package app.db.dao;

import x0.w.a0;
import x0.w.q;

public class DeleteOrphanDimensionsQuery extends a0 {
  public DeleteOrphanDimensionsQuery(DimensionDao dimensionDao, q database) {
    super(database);
  }

  @Override
  public String c() {
    // Deletes dimensions that no group references through idDimension.
    final String _query = "DELETE FROM dimension WHERE id NOT IN (SELECT DISTINCT g.idDimension FROM 'group' g)";
    return _query;
  }
}
