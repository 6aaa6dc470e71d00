/*
 * Reusable UPDATE setting one test's isExplicitlyFeaturedForStats; bind the new value at position
 * 1 and the test id at 2.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class UpdateExplicitFeaturedQuery extends SharedSQLiteStatement {
  public UpdateExplicitFeaturedQuery(TestDao testDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE test SET isExplicitlyFeaturedForStats = ? WHERE id = ?";
  }
}
