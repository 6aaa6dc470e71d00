package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idUpdate to parameter 1 of the held update statement and runs it once.
 */
public class ResetCorrectCountTask implements Callable<Void> {
        public final QuestionDaoImpl dao;
        public final long idUpdate;

        public ResetCorrectCountTask(QuestionDaoImpl questionDao, long idUpdate) {
            this.dao = questionDao;
            this.idUpdate = idUpdate;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.updateStatement.acquire();
            statement.bindLong(1, this.idUpdate);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // m() follows only a normal return from x(), and h() runs on every path.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                androidx.room.SharedSQLiteStatement holder = this.dao.updateStatement;
                // The flag is cleared only when the holder handed out its own field c.
                holder.release(statement);
            }
        }
    }
