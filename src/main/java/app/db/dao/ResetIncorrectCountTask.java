package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idUpdate to parameter 1 of the held reset statement and runs it once.
 */
public class ResetIncorrectCountTask implements Callable<Void> {
        public final QuestionDaoImpl dao;
        public final long idUpdate;

        public ResetIncorrectCountTask(QuestionDaoImpl questionDao, long idUpdate) {
            this.dao = questionDao;
            this.idUpdate = idUpdate;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.resetStatement.acquire();
            statement.bindLong(1, this.idUpdate);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // m() is reached only after x() returns, while h() in finally runs regardless.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                androidx.room.SharedSQLiteStatement holder = this.dao.resetStatement;
                // The flag is cleared only when the statement equals the holder's field c.
                holder.release(statement);
            }
        }
    }
