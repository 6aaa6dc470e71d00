/*
 * Deletes the rows tied to one test id by running the DAO's shared delete statement inside a
 * database transaction. The statement is taken from dao.deleteStatement and bound before the
 * transaction opens. It is executed inside the transaction and handed back to the same holder only
 * after endTransaction(), so the holder can give it out again on the next call.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds testId to parameter 1 of the held delete statement and runs it once, returning null.
 */
public class QuestionDeleteByTestTask implements Callable<Void> {
        public final QuestionDaoImpl dao;
        public final long testId;

        public QuestionDeleteByTestTask(QuestionDaoImpl dao, long testId) {this.dao = dao; this.testId = testId;}

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteStatement.acquire();
            statement.bindLong(1, testId);
            androidx.room.RoomDatabase database = dao.database;
            // Room throws here on the main thread unless the database allows main-thread queries,
            // so this callable has to run on a background thread.
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // setTransactionSuccessful() is reached only if executeUpdateDelete() returns
                // normally, while endTransaction() in finally runs either way.
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                // The flag is reset only when the statement used here is the cached one.
                dao.deleteStatement.release(statement);
            }
            return null;
        }
    }
