package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class InsertListTransaction3 implements Callable {
  public final DimensionDaoImpl holder;
  public final List items;

  public InsertListTransaction3(DimensionDaoImpl dimensionDao, List items) {
    this.holder = dimensionDao;
    this.items = items;
  }

  @Override
  public Object call() {
    RoomDatabase database = holder.database;
    // a and g run before the try, so if either throws, h is not called.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      holder.dimensionInsertAdapter.insert(this.items);
      // Reached only when f returns normally; h in finally runs on every later path.
      holder.database.setTransactionSuccessful();
      return null;
    } finally {
      holder.database.endTransaction();
    }
  }
}
