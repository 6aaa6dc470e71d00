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
            x0.y.a.f statement = this.dao.testUpdateStatementB.a();
            // The Boolean has three states. For example, true gives 1, false gives 0, and null
            // stays null and is bound with E(1) rather than being unboxed.
            Boolean flag = this.quickAnswerAllow;
            if (flag == null) {
                num = null;
            } else {
                num = Integer.valueOf(flag.booleanValue() ? 1 : 0);
            }
            if (num == null) {
                statement.E(1);
            } else {
                statement.s(1, num.intValue());
            }
            statement.s(2, this.idQuiz);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.testUpdateStatementB;
                // The flag is reset only for the holder's own c statement.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
