/*
 * Deletes the answers linked to one test id in a single transaction, using the answer DAO's shared
 * delete statement, and returns null when done.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AnswerDeleteByTestCallable implements Callable {
  public final AnswerDao dao;
  public final long testId;

  public AnswerDeleteByTestCallable(AnswerDao dao, long testId) {
    this.dao = dao;
    this.testId = testId;
  }

  @Override
  public Object call() {
    // Taken and bound to testId at position 1 before the transaction starts.
    SupportSQLiteStatement _stmt = dao.answerDeleteStatement.acquire();
    _stmt.bindLong(1, testId);
    RoomDatabase database = dao.database;
    // Throws when called on the main thread, before any transaction opens.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipped if the delete throws, and endTransaction then rolls the delete back.
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
      // Compared by identity: the statement is marked free only when _stmt is the cached one.
      dao.answerDeleteStatement.release(_stmt);
    }
  }
}
