package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idUpdate to parameter 1 of the held reset statement and runs it once.
 */
public class ResetIncorrectCountTask implements Callable<Void> {
        public final TestQueryDaoImpl dao;
        public final long idUpdate;

        public ResetIncorrectCountTask(TestQueryDaoImpl testQueryDaoImpl, long idUpdate) {
            this.dao = testQueryDaoImpl;
            this.idUpdate = idUpdate;
        }

        @Override
        public Void call() {
            x0.y.a.f statement = this.dao.resetStatement.a();
            statement.s(1, this.idUpdate);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                // m() is reached only after x() returns, while h() in finally runs regardless.
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.resetStatement;
                // The flag is cleared only when the statement equals the holder's field c.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
