package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteByIdCallable implements Callable {
    public final MediaContainerDao holder;

    public final long id;

    public DeleteByIdCallable(MediaContainerDao mediaContainerDao, long id) {
      this.holder = mediaContainerDao;
      this.id = id;
    }

    @Override
    public Object call() {
      // The statement is taken and bound to id at position 1 before the transaction starts.
      SupportSQLiteStatement _stmt = holder.deleteMediaQuery.acquire();
      _stmt.bindLong(1, id);
      RoomDatabase database = holder.database;
      database.assertNotMainThread();
      database.beginTransaction();
      try {
        // If x throws, m is skipped, while h and the check below still run.
        _stmt.executeUpdateDelete();
        holder.database.setTransactionSuccessful();
        return null;
      } finally {
        holder.database.endTransaction();
        SharedSQLiteStatement _tmpAtomicBool = holder.deleteMediaQuery;
        // Compared by identity: a.set(false) runs only when _stmt is the same instance held in c.
        _tmpAtomicBool.release(_stmt);
      }
    }
}
