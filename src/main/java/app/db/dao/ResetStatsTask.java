package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds idTest to parameter 1 of the dao's delete statement and runs it once.
 */
public class ResetStatsTask implements Callable<Void> {
        public final GroupDao dao;
        public final long idTest;

        public ResetStatsTask(GroupDao dao, long idTest) {
            this.dao = dao;
            this.idTest = idTest;
        }

        @Override
        public Void call() {
            x0.y.a.f statement = this.dao.deleteStatement.a();
            statement.s(1, this.idTest);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                // m() is skipped if x() throws, and h() runs in all cases.
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.deleteStatement;
                // Only the holder's own field c clears the flag.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
