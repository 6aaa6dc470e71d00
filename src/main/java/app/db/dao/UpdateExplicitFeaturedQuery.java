package app.db.dao;

import x0.w.a0;
import x0.w.q;

public class UpdateExplicitFeaturedQuery extends a0 {
  public UpdateExplicitFeaturedQuery(TestDao testDao, q database) {
    super(database);
  }

  @Override
  public String c() {
    // The first ? is the new value, the second the test id.
    final String _query = "UPDATE test SET isExplicitlyFeaturedForStats = ? WHERE id = ?";
    return _query;
  }
}
