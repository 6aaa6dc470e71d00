package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idQuiz to parameter 1 of the held version-reset statement and runs it once.
 */
public class ResetHintTask implements Callable<Void> {
        public final TestDao dao;
        public final long idQuiz;

        public ResetHintTask(TestDao testDao, long idQuiz) {
            this.dao = testDao;
            this.idQuiz = idQuiz;
        }

        @Override
        public Void call() {
            x0.y.a.f statement = this.dao.testVersionResetStatement.a();
            statement.s(1, this.idQuiz);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                // Reached only if x() returns, and h() still runs on failure.
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.testVersionResetStatement;
                // The flag is cleared only when the statement is the holder's field c.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
