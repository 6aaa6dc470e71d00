package app.db.dao;

import x0.w.a0;
import x0.w.q;

public class UpdateLatestVersionQuery extends a0 {
  public UpdateLatestVersionQuery(TestDao testDao, q database) {
    super(database);
  }

  @Override
  public String c() {
    // The first ? is the new latestVersion, the second the test id.
    final String _query = "UPDATE test SET latestVersion = ? WHERE id = ?";
    return _query;
  }
}
