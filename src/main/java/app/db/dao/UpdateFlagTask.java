package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds the quick-answer flag to parameter 1 and idQuiz to parameter 2, then runs the held
 * statement once.
 */
public class UpdateFlagTask implements Callable<Void> {
        public final TestDao dao;
        public final long idQuiz;
        public final Boolean quickAnswerAllow;

        public UpdateFlagTask(TestDao testDao, Boolean quickAnswerAllow, long idQuiz) {
            this.dao = testDao;
            this.quickAnswerAllow = quickAnswerAllow;
            this.idQuiz = idQuiz;
        }

        @Override
        public Void call() {
            Integer num;
            androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.resetStatement.acquire();
            // The Boolean has three states. For example, true gives 1, false gives 0, and null
            // stays null and is bound with E(1) rather than being unboxed.
            Boolean flag = this.quickAnswerAllow;
            if (flag == null) {
                num = null;
            } else {
                num = Integer.valueOf(flag.booleanValue() ? 1 : 0);
            }
            if (num == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, num.intValue());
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
                androidx.room.SharedSQLiteStatement holder = this.dao.resetStatement;
                // The flag is reset only for the holder's own c statement.
                holder.release(statement);
            }
        }
    }
