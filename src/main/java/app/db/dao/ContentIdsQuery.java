package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns column 0 of each row into an Integer and keeps SQL NULL as a null entry, so the list
 * length equals the row count.
 */
public class ContentIdsQuery implements Callable<List<Integer>> {
        public final DayTestStatsDao dao;
        public final androidx.room.RoomSQLiteQuery moment;

        public ContentIdsQuery(DayTestStatsDao dao, androidx.room.RoomSQLiteQuery query) {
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
                    // getInt has no null result, so NULL is checked first to keep it apart from
                    // any stored number.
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
