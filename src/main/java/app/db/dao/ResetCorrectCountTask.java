package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idUpdate to parameter 1 of the held update statement and runs it once.
 */
public class ResetCorrectCountTask implements Callable<Void> {
        public final TestQueryDaoImpl dao;
        public final long idUpdate;

        public ResetCorrectCountTask(TestQueryDaoImpl testQueryDaoImpl, long idUpdate) {
            this.dao = testQueryDaoImpl;
            this.idUpdate = idUpdate;
        }

        @Override
        public Void call() {
            x0.y.a.f statement = this.dao.updateStatement.a();
            statement.s(1, this.idUpdate);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                // m() follows only a normal return from x(), and h() runs on every path.
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.updateStatement;
                // The flag is cleared only when the holder handed out its own field c.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
