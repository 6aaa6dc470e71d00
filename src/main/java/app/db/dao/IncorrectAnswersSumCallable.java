/*
 * Runs a prepared query on DayTestStatsDao's database and returns the first column of each row as
 * nullable Integers. No transaction wraps the read, and the query is released only in finalize.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps column 0 of every row to an Integer and stores NULL as null, so the list always has one
 * entry per row.
 */
public class IncorrectAnswersSumCallable implements Callable<List<Integer>> {
        public final DayTestStatsDao dao;
        public final androidx.room.RoomSQLiteQuery query;

        public IncorrectAnswersSumCallable(DayTestStatsDao dao, androidx.room.RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        @Override
        public List<Integer> call() {
            Integer sum;
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
            try {
                // The list is pre-sized to the row count. For example, rows 3, NULL and 0 give [3,
                // null, 0], so 0 stays distinct from NULL.
                ArrayList<Integer> sums = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The NULL check comes before getInt, because getInt cannot yield null itself.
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
         * Release is tied to garbage collection, so it happens at an unspecified time after the
         * callable becomes unreachable.
         */
        public void finalize() {
            this.query.release();
        }
    }
