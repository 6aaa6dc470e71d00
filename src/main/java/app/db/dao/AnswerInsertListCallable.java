/*
 * Inserts a list of answer entities in one transaction through the answer DAO's insert adapter and
 * returns null. Either every row in items is committed or, if insert throws, none is.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public class AnswerInsertListCallable implements Callable {
  public final AnswerDao dao;
  public final List items;

  public AnswerInsertListCallable(AnswerDao dao, List items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public Object call() {
    RoomDatabase database = dao.database;
    // assertNotMainThread and beginTransaction run before the try, so if either throws,
    // endTransaction is skipped.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // With an empty list nothing is inserted, and the empty transaction still commits.
      dao.answerInsertAdapter.insert(this.items);
      // Reached only when insert returns normally; endTransaction in finally runs on every later
      // path.
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
