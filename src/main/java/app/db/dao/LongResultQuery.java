package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Returns the long in column 0 of the first row. Both an empty result and a NULL value throw, so
 * null is never returned.
 */
public class LongResultQuery implements Callable<Long> {
        public final x0.w.v query;
        public final GroupDao dao;

        public LongResultQuery(GroupDao groupDao, x0.w.v query) {this.dao = groupDao; this.query = query;}
        public void finalize() {this.query.I();}

        @Override
        public Long call() {
            Long result;
            Cursor cursor = x0.w.c0.b.b(this.dao.database, this.query, false, null);
            try {
                // The isNull test is needed because getLong has no way to report NULL.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    result = Long.valueOf(cursor.getLong(0));
                } else {
                    result = null;
                }
                if (result != null) {
                    return result;
                }
                throw new x0.w.e("Query returned empty result set: " + this.query.e);
            } finally {
                cursor.close();
            }
        }
    }
