/*
 * Reads the correct and incorrect answer masses from a Room query into a QuestionMassStats. Both
 * column indexes are found by name before the cursor moves, so a query missing either column
 * throws even when it has no rows. The cursor is closed in finally, and the query is released only
 * on finalize.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.QuestionMassStats;

import java.util.concurrent.Callable;

/**
 * Returns both mass floats of the first row. An empty result throws EmptyResultSetException instead
 * of returning null.
 */
public class QuestionMassStatsQuery implements Callable<QuestionMassStats> {
        public final androidx.room.RoomSQLiteQuery query;
        public final QuestionDaoImpl dao;

        public QuestionMassStatsQuery(QuestionDaoImpl questionDao, androidx.room.RoomSQLiteQuery query) {this.dao = questionDao; this.query = query;}
        public void finalize() {this.query.release();}

        @Override
        public QuestionMassStats call() {
            QuestionMassStats questionMassStats;
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
            try {
                int correctMassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswerMass");
                int incorrectMassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incorrectAnswerMass");
                if (cursor.moveToFirst()) {
                    // Both floats are passed in constructor order, correct mass first, taken from
                    // the one row that moveToFirst selected.
                    questionMassStats = new QuestionMassStats(cursor.getFloat(correctMassIndex), cursor.getFloat(incorrectMassIndex));
                } else {
                    questionMassStats = null;
                }
                // A new QuestionMassStats is never null, so null here means only that the cursor
                // had no first row.
                if (questionMassStats != null) {
                    return questionMassStats;
                }
                throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            } finally {
                cursor.close();
            }
        }
    }
