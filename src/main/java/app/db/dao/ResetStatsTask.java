package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idTest to parameter 1 of the dao's delete statement and runs it once.
 */
public class ResetStatsTask implements Callable<Void> {
        public final GroupDaoImpl dao;
        public final long idTest;

        public ResetStatsTask(GroupDaoImpl dao, long idTest) {
            this.dao = dao;
            this.idTest = idTest;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
            statement.bindLong(1, this.idTest);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // m() is skipped if x() throws, and h() runs in all cases.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                androidx.room.SharedSQLiteStatement holder = this.dao.deleteStatement;
                // Only the holder's own field c clears the flag.
                holder.release(statement);
            }
        }
    }
