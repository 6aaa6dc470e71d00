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
            x0.y.a.f statement = this.dao.testUpdateStatementA.a();
            Integer revision = this.revisionNew;
            // A null revision is bound with E(1), because calling intValue() on it would throw
            // NullPointerException.
            if (revision == null) {
                statement.E(1);
            } else {
                statement.s(1, revision.intValue());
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
                x0.w.a0 holder = this.dao.testUpdateStatementA;
                // The holder flag is reset only for the holder's own c statement, and h() has
                // already run by this point.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
