/*
 * Inserts a whole list of MediaContainerEntity objects through the DAO's shared insertion adapter
 * in one transaction. The list is therefore stored entirely, or rolled back if insert throws. It
 * runs as a Callable off the main thread.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class MediaContainerInsertListCallable implements Callable {
  public final MediaContainerDao dao;
  /**
   * A raw List, handed unchanged to the adapter.
   */
  public final List items;

  public MediaContainerInsertListCallable(MediaContainerDao dao, List items) {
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
      dao.insertionAdapter.insert(this.items);
      // Reached only when insert returns normally; endTransaction in finally runs on every path
      // after beginTransaction.
      dao.database.setTransactionSuccessful();
      // A Callable must return a value; null is the only result here.
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
