package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds questionId to parameter 1 of the held latest-version reset statement and runs it once.
 */
public class ResetQuestionTask implements Callable<Void> {
        public final TestDao dao;
        public final long questionId;

        public ResetQuestionTask(TestDao testDao, long questionId) {this.dao = testDao; this.questionId = questionId;}

        @Override
        public Void call() {
            x0.y.a.f statement = this.dao.testLatestVersionResetStatement.a();
            statement.s(1, questionId);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                // m() follows only a normal x(), and h() runs regardless.
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.testLatestVersionResetStatement;
                // The flag is reset only for the holder's own c statement.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
