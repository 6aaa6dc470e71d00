package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds epochDay to parameter 1 of the held clear statement and runs it once, returning null.
 */
public class ResetAnswersTask implements Callable<Void> {
    public final TestQueryDaoImpl dao;
    public final long epochDay;

    public ResetAnswersTask(TestQueryDaoImpl dao, long epochDay) {this.dao = dao; this.epochDay = epochDay;}

    @Override
    public Void call() {
        x0.y.a.f statement = dao.clearStatement.a();
        statement.s(1, epochDay);
        x0.w.q database = dao.database;
        database.a();
        database.g();
        try {
            statement.x();
            dao.database.m();
        } finally {
            dao.database.h();
            x0.w.a0 holder = dao.clearStatement;
            // The flag is cleared only if the holder handed out this exact statement as c.
            if (statement == holder.c) {
                holder.a.set(false);
            }
        }
        return null;
    }
}
