package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteByIdCallable2 implements Callable {
  public final AnswerDao holder;
  public final long id;

  public DeleteByIdCallable2(AnswerDao answerDao, long id) {
    this.holder = answerDao;
    this.id = id;
  }

  @Override
  public Object call() {
    // Taken and bound to id at position 1 before the transaction starts.
    SupportSQLiteStatement _stmt = holder.answerStatement.acquire();
    _stmt.bindLong(1, id);
    RoomDatabase database = holder.database;
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      holder.database.setTransactionSuccessful();
      return null;
    } finally {
      holder.database.endTransaction();
      SharedSQLiteStatement _tmpAtomicBool = holder.answerStatement;
      // Compared by identity: a.set(false) runs only when _stmt is the same instance held in c.
      _tmpAtomicBool.release(_stmt);
    }
  }
}
