/*
 * Reusable UPDATE writing one test's latestVersion; position 1 takes the new value, position 2 the
 * test id.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class UpdateLatestVersionQuery extends SharedSQLiteStatement {
  public UpdateLatestVersionQuery(TestDao testDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE test SET latestVersion = ? WHERE id = ?";
  }
}
