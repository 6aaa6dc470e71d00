package app.db.dao;

import app.db.entity.DayTestStatsEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one stats entity through insertAdapter.insert() between beginTransaction() and
 * endTransaction(). setTransactionSuccessful() is reached only if the insert returns normally.
 */
public class InsertStatsTask implements Callable<Void> {
        public final DayTestStatsEntity stats;
        public final DayTestStatsDao dao;

        public InsertStatsTask(DayTestStatsDao dao, DayTestStatsEntity entity) {this.dao = dao; this.stats = entity;}

        @Override
        public Void call() {
            androidx.room.RoomDatabase database = dao.database;
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                dao.insertAdapter.insert(stats);
                dao.database.setTransactionSuccessful();
                return null;
            } finally {
                dao.database.endTransaction();
            }
        }
    }
