/*
 * Inserts a whole list of items through the dao's dimension insertion adapter inside one Room
 * transaction, so the batch is either kept or dropped together.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class DimensionInsertListCallable implements Callable {
  public final DimensionDaoImpl dao;
  public final List items;

  /**
   * The list is stored as given, with no copy or null check. The adapter receives exactly this
   * reference when call() runs.
   */
  public DimensionInsertListCallable(DimensionDaoImpl dao, List items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public Object call() {
    RoomDatabase database = dao.database;
    // assertNotMainThread and beginTransaction run before the try, so if either throws,
    // endTransaction is not called.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      dao.dimensionInsertAdapter.insert(this.items);
      // Reached only when insert returns normally; endTransaction in finally runs on every later
      // path.
      dao.database.setTransactionSuccessful();
      // The null return carries no result, because the Callable is used only for its side effect.
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
