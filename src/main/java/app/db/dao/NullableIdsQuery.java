package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps column 0 of every row to an Integer and stores NULL as null, so the list always has one
 * entry per row.
 */
public class NullableIdsQuery implements Callable<List<Integer>> {
        public final DayTestStatsDao dao;
        public final androidx.room.RoomSQLiteQuery moment;

        public NullableIdsQuery(DayTestStatsDao dao, androidx.room.RoomSQLiteQuery query) {
            this.dao = dao;
            this.moment = query;
        }

        @Override
        public List<Integer> call() {
            Integer num;
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.moment, false, null);
            try {
                ArrayList<Integer> ids = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The NULL check comes before getInt, because getInt cannot yield null itself.
                    if (cursor.isNull(0)) {
                        num = null;
                    } else {
                        num = Integer.valueOf(cursor.getInt(0));
                    }
                    ids.add(num);
                }
                return ids;
            } finally {
                cursor.close();
            }
        }

        public void finalize() {
            this.moment.release();
        }
    }
