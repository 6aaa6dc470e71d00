/*
 * Runs a prepared query on the day-stats DAO's database and returns column 0 of every row as a
 * list. The cursor is read from start to end and always closed. The query object is released only
 * in finalize, so the same instance can be called more than once.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns column 0 of each row into an Integer and keeps SQL NULL as a null entry, so the list
 * length equals the row count.
 */
public class CorrectAnswersSumCallable implements Callable<List<Integer>> {
        public final DayTestStatsDao dao;
        public final androidx.room.RoomSQLiteQuery query;

        public CorrectAnswersSumCallable(DayTestStatsDao dao, androidx.room.RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public List<Integer> call() {
            Integer sum;
            // false asks for no in-memory copy of the cursor, and null means there is no
            // cancellation signal.
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // Sized to the row count up front. For example, rows holding 4, NULL and 7 give
                // [4, null, 7].
                ArrayList<Integer> sums = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // getInt has no null result, so NULL is checked first to keep it apart from
                    // any stored number.
                    if (cursor.isNull(0)) {
                        sum = null;
                    } else {
                        sum = Integer.valueOf(cursor.getInt(0));
                    }
                    sums.add(sum);
                }
                return sums;
            } finally {
                cursor.close();
            }
        }

        /**
         * Releasing on collection rather than at the end of call() keeps the query usable for
         * repeated calls.
         */
        public void finalize() {
            this.query.release();
        }
    }
