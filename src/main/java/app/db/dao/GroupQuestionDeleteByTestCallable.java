/*
 * Deletes the group-question links that belong to one test. It runs the dao's shared delete
 * statement inside a transaction and releases the statement afterward.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public class GroupQuestionDeleteByTestCallable implements Callable {
    public final long testId;
    public final GroupQuestionDao dao;

    public GroupQuestionDeleteByTestCallable(GroupQuestionDao groupQuestionDao, long testId) {
        this.dao = groupQuestionDao;
        this.testId = testId;
    }

    /**
     * Binds testId at slot 1 of deleteStatement. A throw from executeUpdateDelete() skips
     * setTransactionSuccessful(), while endTransaction() and release(statement) still run.
     */
    @Override
    public Object call() {
        // The statement is acquired before beginTransaction. The release in finally returns it to
        // the dao's shared slot for the next caller.
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        statement.bindLong(1, testId);
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            // The Object result is always null, and the affected row count is discarded.
            return null;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(statement);
        }
    }
}
