package app.db.dao;

import android.database.Cursor;

import app.db.entity.QuestionMassStats;

import java.util.concurrent.Callable;

/**
 * Returns both mass floats of the first row. An empty result throws x0.w.e instead of returning
 * null.
 */
public class QuestionMassStatsQuery implements Callable<QuestionMassStats> {
        public final x0.w.v query;
        public final TestQueryDaoImpl dao;

        public QuestionMassStatsQuery(TestQueryDaoImpl testQueryDaoImpl, x0.w.v query) {this.dao = testQueryDaoImpl; this.query = query;}
        public void finalize() {this.query.I();}

        @Override
        public QuestionMassStats call() {
            QuestionMassStats questionMassStats;
            Cursor cursor = x0.w.c0.b.b(this.dao.database, this.query, false, null);
            try {
                int correctMassIndex = x0.u.u.h(cursor, "correctAnswerMass");
                int incorrectMassIndex = x0.u.u.h(cursor, "incorrectAnswerMass");
                if (cursor.moveToFirst()) {
                    // No NULL check is made here, because getFloat returns a primitive and NULL
                    // cannot be told apart from a number.
                    questionMassStats = new QuestionMassStats(cursor.getFloat(correctMassIndex), cursor.getFloat(incorrectMassIndex));
                } else {
                    questionMassStats = null;
                }
                // The value is null only when moveToFirst fails.
                if (questionMassStats != null) {
                    return questionMassStats;
                }
                throw new x0.w.e("Query returned empty result set: " + this.query.e);
            } finally {
                cursor.close();
            }
        }
    }
