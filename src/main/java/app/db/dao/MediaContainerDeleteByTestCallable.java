/*
 * Runs the DAO's shared deleteStatement once for one test id, as a Callable that must run off the
 * main thread. The statement is bound first and then executed in a transaction that commits only
 * when execution returns normally. endTransaction and release follow on every path once the
 * transaction has begun, so a failed execution is rolled back.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * This is a raw Callable, so call is declared to return Object; null is its only result.
 */
public class MediaContainerDeleteByTestCallable implements Callable {
    public final MediaContainerDao dao;

    public final long testId;

    public MediaContainerDeleteByTestCallable(MediaContainerDao dao, long testId) {
      this.dao = dao;
      this.testId = testId;
    }

    @Override
    public Object call() {
      // The statement is taken and bound to testId at position 1 before the transaction starts.
      SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
      _stmt.bindLong(1, testId);
      RoomDatabase database = dao.database;
      database.assertNotMainThread();
      database.beginTransaction();
      try {
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, while endTransaction
        // and the check below still run.
        _stmt.executeUpdateDelete();
        dao.database.setTransactionSuccessful();
        return null;
      } finally {
        dao.database.endTransaction();
        // Compared by identity: the statement is marked free only when _stmt is the cached one.
        dao.deleteStatement.release(_stmt);
      }
    }
}
