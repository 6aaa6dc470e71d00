package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class InsertListTransaction2 implements Callable {
  public final AnswerDao holder;
  public final List items;

  public InsertListTransaction2(AnswerDao answerDao, List items) {
    this.holder = answerDao;
    this.items = items;
  }

  @Override
  public Object call() {
    RoomDatabase database = holder.database;
    // a and g run before the try, so if either throws, h is skipped.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      holder.answerInsertAdapter.insert(this.items);
      // Reached only when f returns normally; h in finally runs on every later path.
      holder.database.setTransactionSuccessful();
      return null;
    } finally {
      holder.database.endTransaction();
    }
  }
}
