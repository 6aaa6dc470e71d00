package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class InsertListTransaction implements Callable {
  public final MediaContainerDao holder;
  public final List items;

  public InsertListTransaction(MediaContainerDao mediaContainerDao, List items) {
    this.holder = mediaContainerDao;
    this.items = items;
  }

  @Override
  public Object call() {
    RoomDatabase database = holder.database;
    // a and g run before the try, so if either throws, h is not called.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      holder.insertionAdapter.insert(this.items);
      // Reached only when f returns normally; h in finally runs on every path after g.
      holder.database.setTransactionSuccessful();
      // A Callable must return a value; null is the only result here.
      return null;
    } finally {
      holder.database.endTransaction();
    }
  }
}
