package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds synchronizeTimestamp to parameter 1 of the held delete statement and runs it once.
 */
public class ResetGroupTask implements Callable<Void> {
        public final TestDao dao;
        public final long synchronizeTimestamp;

        public ResetGroupTask(TestDao testDao, long synchronizeTimestamp) {
            this.dao = testDao;
            this.synchronizeTimestamp = synchronizeTimestamp;
        }

        @Override
        public Void call() {
            x0.y.a.f statement = this.dao.testDeleteStatement.a();
            statement.s(1, this.synchronizeTimestamp);
            this.dao.database.a();
            this.dao.database.g();
            try {
                statement.x();
                // m() runs only after x() returns, and h() runs on every path.
                this.dao.database.m();
                return null;
            } finally {
                this.dao.database.h();
                x0.w.a0 holder = this.dao.testDeleteStatement;
                // The flag is cleared only for the holder's own c statement.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
        }
    }
