package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds epochDay to parameter 1 of the held delete statement and runs it once, returning null.
 */
public class ResetStatsForDayTask implements Callable<Void> {
        public final TestQueryDaoImpl dao;
        public final long epochDay;

        public ResetStatsForDayTask(TestQueryDaoImpl dao, long epochDay) {this.dao = dao; this.epochDay = epochDay;}

        @Override
        public Void call() {
            x0.y.a.f statement = dao.deleteStatement.a();
            statement.s(1, epochDay);
            x0.w.q database = dao.database;
            database.a();
            database.g();
            try {
                statement.x();
                // m() is reached only if x() returns normally, while h() in finally runs either
                // way.
                dao.database.m();
            } finally {
                dao.database.h();
                x0.w.a0 holder = dao.deleteStatement;
                // The holder's flag is reset only when the statement used here is its field c.
                if (statement == holder.c) {
                    holder.a.set(false);
                }
            }
            return null;
        }
    }
