/*
 * Removes all groups of one test by running GroupDaoImpl's shared delete statement inside a
 * transaction. The statement is then returned to the dao.
 */
package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds testId to parameter 1 of the dao's delete statement and runs it once.
 */
public class GroupDeleteByTestTask implements Callable<Void> {
        public final GroupDaoImpl dao;
        public final long testId;

        public GroupDeleteByTestTask(GroupDaoImpl dao, long testId) {
            this.dao = dao;
            this.testId = testId;
        }

        @Override
        public Void call() {
            // acquire hands out the dao's shared compiled statement, and it is bound before the
            // transaction begins. Each call therefore pairs with the release in the finally block.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
            statement.bindLong(1, this.testId);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // setTransactionSuccessful() is skipped if executeUpdateDelete() throws, and
                // endTransaction() runs in all cases.
                this.dao.database.setTransactionSuccessful();
                // The Void result carries nothing, and the deleted row count from
                // executeUpdateDelete is dropped.
                return null;
            } finally {
                this.dao.database.endTransaction();
                // Only the cached statement clears the flag.
                this.dao.deleteStatement.release(statement);
            }
        }
    }
