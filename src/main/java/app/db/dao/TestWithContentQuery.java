package app.db.dao;

import android.database.Cursor;

import app.db.entity.FullAnswer;
import app.db.entity.FullContent;
import app.db.entity.FullQuestion;
import app.db.entity.QuestionEntity;
import app.db.entity.QuestionMassStats;
import app.db.entity.QuestionMeta;
import app.db.entity.QuestionTimes;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds one FullQuestion from the first row plus its content, hint content and answers. All of it
 * runs between g() and h(), with m() only after success.
 */
public class TestWithContentQuery implements Callable<FullQuestion> {
    public final x0.w.v query;
    public final TestQueryDaoImpl dao;

    public TestWithContentQuery(TestQueryDaoImpl testQueryDaoImpl, x0.w.v query) {this.dao = testQueryDaoImpl; this.query = query;}
    public void finalize() {this.query.I();}

    @Override
    public FullQuestion call() {
        FullQuestion fullQuestion;
        FullQuestion child;
        QuestionEntity entity;
        x0.w.q database = this.dao.database;
        database.a();
        database.g();
        try {
            // The inner finally closes the cursor before the outer finally runs h(), so the cursor
            // never outlives the g() to h() span.
            Cursor cursor = x0.w.c0.b.b(this.dao.database, this.query, true, null);
            try {
                int idIndex = x0.u.u.h(cursor, "id");
                int testIdIndex = x0.u.u.h(cursor, "idContent");
                int hintContentIdIndex = x0.u.u.h(cursor, "idHintContent");
                int createdAtIndex = x0.u.u.h(cursor, "createdAt");
                int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
                int indexColumnIndex = x0.u.u.h(cursor, "index");
                int correctMassIndex = x0.u.u.h(cursor, "correctAnswerMass");
                int incorrectMassIndex = x0.u.u.h(cursor, "incorrectAnswerMass");
                int starredIndex = x0.u.u.h(cursor, "isStarred");
                x0.e.f<FullContent> contents = new x0.e.f<>(10);
                x0.e.f<FullContent> hintContents = new x0.e.f<>(10);
                x0.e.f<ArrayList<FullAnswer>> answers = new x0.e.f<>(10);
                // Collect the keys of related rows first so they can be loaded in bulk.
                while (cursor.moveToNext()) {
                    long contentId = cursor.getLong(testIdIndex);
                    // Each row registers its content id with a null value, and loadContents
                    // receives these keys only after the loop.
                    contents.l(contentId, null);
                    // The hint id is optional. A NULL hint adds no key, so hintContents may stay
                    // empty.
                    if (!cursor.isNull(hintContentIdIndex)) {
                        long hintContentId = cursor.getLong(hintContentIdIndex);
                        hintContents.l(hintContentId, null);
                    }
                    long questionId = cursor.getLong(idIndex);
                    // A list is created only when g() returns null for that question id, so
                    // several rows for one question share one list.
                    ArrayList<FullAnswer> questionAnswers = answers.g(questionId);
                    if (questionAnswers == null) {
                        questionAnswers = new ArrayList<>();
                        answers.l(questionId, questionAnswers);
                    }
                }
                // Rewinds after the key pass. Only the first row is mapped below.
                cursor.moveToPosition(-1);
                // All three loads run after every row has been scanned, so each receives the full
                // key set at once.
                dao.loadContents(contents);
                dao.loadContents(hintContents);
                dao.loadAnswers(answers);
                if (cursor.moveToFirst()) {
                    // An all-NULL first row gives a null entity but still a FullQuestion. Only a
                    // missing first row throws.
                    if (cursor.isNull(idIndex) && cursor.isNull(testIdIndex) && cursor.isNull(hintContentIdIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(indexColumnIndex) && cursor.isNull(correctMassIndex) && cursor.isNull(incorrectMassIndex) && cursor.isNull(starredIndex)) {
                        entity = null;
                    } else {
                        long id = cursor.getLong(idIndex);
                        long contentId = cursor.getLong(testIdIndex);
                        Long hintContentId = cursor.isNull(hintContentIdIndex) ? null : Long.valueOf(cursor.getLong(hintContentIdIndex));

                        QuestionTimes questionTimes;
                        // Times is null only when all three columns are NULL. If any one is set,
                        // all three are read as primitives.
                        if (cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(indexColumnIndex)) {
                            questionTimes = null;
                        } else {
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            int index = cursor.getInt(indexColumnIndex);

                            questionTimes = new QuestionTimes(createdAt, updatedAt, index);
                        }

                        QuestionMassStats questionMassStats;
                        // The same rule applies here: both mass columns must be NULL for a null
                        // stats object.
                        if (cursor.isNull(correctMassIndex) && cursor.isNull(incorrectMassIndex)) {
                            questionMassStats = null;
                        } else {

                            float correctMass = cursor.getFloat(correctMassIndex);
                            float incorrectMass = cursor.getFloat(incorrectMassIndex);
                            questionMassStats = new QuestionMassStats(correctMass, incorrectMass);
                        }

                        // Any nonzero isStarred reads as true. For example, 2 gives true and 0
                        // gives false.
                        QuestionMeta questionMeta = cursor.isNull(starredIndex) ? null : new QuestionMeta(cursor.getInt(starredIndex) != 0);
                        entity = new QuestionEntity(id, contentId, hintContentId, questionTimes, questionMassStats, questionMeta);
                    }
                    // Lookups reuse the raw cursor ids, so they hit the same keys registered in
                    // the first pass.
                    FullContent content = contents.g(cursor.getLong(testIdIndex));
                    FullContent hintContent = !cursor.isNull(hintContentIdIndex) ? hintContents.g(cursor.getLong(hintContentIdIndex)) : null;
                    ArrayList<FullAnswer> questionAnswers = answers.g(cursor.getLong(idIndex));
                    // Falls back to a fresh empty list, so FullQuestion never receives a null
                    // answer list.
                    if (questionAnswers == null) {
                        questionAnswers = new ArrayList<>();
                    }
                    fullQuestion = new FullQuestion(entity, content, hintContent, questionAnswers);
                } else {
                    fullQuestion = null;
                }
                if (fullQuestion != null) {
                    child = fullQuestion;
                } else {
                    // Thrown inside both try blocks, so m() is skipped while the cursor still
                    // closes and h() still runs.
                    throw new x0.w.e("Query returned empty result set: " + this.query.e);
                }
                // m() follows the fully built result. Any throw above leaves it uncalled.
                this.dao.database.m();
                return child;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.h();
        }
    }
}
