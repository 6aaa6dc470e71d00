package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds revisionNew to parameter 1 and idQuiz to parameter 2, then runs the held statement once.
 */
public class UpdateHintTask implements Callable<Void> {
        public final TestDao dao;
        public final long idQuiz;
        public final Integer revisionNew;

        public UpdateHintTask(TestDao dao, Integer revisionNew, long idQuiz) {
            this.dao = dao;
            this.revisionNew = revisionNew;
            this.idQuiz = idQuiz;
        }

        @Override
        public Void call() {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.modifyStatement.acquire();
            Integer revision = this.revisionNew;
            // A null revision is bound with E(1), because calling intValue() on it would throw
            // NullPointerException.
            if (revision == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, revision.intValue());
            }
            statement.bindLong(2, this.idQuiz);
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
                androidx.room.SharedSQLiteStatement holder = this.dao.modifyStatement;
                // The holder flag is reset only for the holder's own c statement, and h() has
                // already run by this point.
                holder.release(statement);
            }
        }
    }
