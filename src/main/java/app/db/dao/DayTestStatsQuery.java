/*
 * Runs a Room query against the DAO's database and turns every cursor row into a
 * DayTestStatsEntity, returning them in cursor order as a list. call() looks up all four column
 * indexes by name before it reads any row. The cursor is closed in finally, whether mapping
 * succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.DayTestStatsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DayTestStatsQuery implements Callable<List<DayTestStatsEntity>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final DayTestStatsDao dao;

    public DayTestStatsQuery(DayTestStatsDao dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<DayTestStatsEntity> call() {
        Cursor queryResult = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the query does not select all four columns,
            // so a wrong projection throws before any row is read.
            int epochDayIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "epochDay");
            int idTestIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "idTest");
            int correctCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "correctAnswersCount");
            int incorrectCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "incorrectAnswersCount");

            // The list is sized to the row count; an empty result gives an empty list, never null.
            ArrayList<DayTestStatsEntity> stats = new ArrayList<>(queryResult.getCount());
            while (queryResult.moveToNext()) {
                long epochDay = queryResult.getLong(epochDayIndex);

                long idTest = queryResult.getLong(idTestIndex);

                // The counts are read as int, while epochDay and idTest are read as long, matching
                // the constructor's argument types.
                int correctAnswersCount = queryResult.getInt(correctCountIndex);
                int incorrectAnswersCount = queryResult.getInt(incorrectCountIndex);

                stats.add(new DayTestStatsEntity(epochDay, idTest, correctAnswersCount, incorrectAnswersCount));
            }
            return stats;
        } finally {
            queryResult.close();
        }
    }

    /**
     * release() on the query runs only from finalize and never from call(), so call() does not end
     * the query's use.
     */
    public void finalize() {
        this.query.release();
    }
}
