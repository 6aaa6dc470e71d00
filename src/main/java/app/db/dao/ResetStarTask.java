package app.db.dao;

import java.util.concurrent.Callable;

/**
 * Binds epochDay to parameter 1 of the held toggle statement and runs it once, returning null.
 */
public class ResetStarTask implements Callable<Void> {
    public final TestDao dao;
    public final long epochDay;

    public ResetStarTask(TestDao dao, long epochDay) {this.dao = dao; this.epochDay = epochDay;}

    @Override
    public Void call() {
        x0.y.a.f statement = dao.testBookmarkToggleStatement.a();
        statement.s(1, epochDay);
        x0.w.q database = dao.database;
        database.a();
        database.g();
        try {
            statement.x();
            dao.database.m();
        } finally {
            dao.database.h();
            x0.w.a0 holder = dao.testBookmarkToggleStatement;
            // The flag is reset only when the statement is the holder's field c.
            if (statement == holder.c) {
                holder.a.set(false);
            }
        }
        return null;
    }
}
