/*
 * Loads one question together with its content, optional hint content and answers. The cursor is
 * read twice. The first pass collects related-row keys into three LongSparseArrays, and those maps
 * are then handed to the QuestionDaoImpl loaders. Only the first row is then mapped into a
 * QuestionEntity and joined with the loaded values. The whole read sits in one transaction, so the
 * question row and its related rows come from a single database state. An empty result raises
 * EmptyResultSetException instead of returning null.
 */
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
 * runs between beginTransaction() and endTransaction(), with setTransactionSuccessful() only after
 * success.
 */
public class FullQuestionQuery implements Callable<FullQuestion> {
    public final androidx.room.RoomSQLiteQuery query;
    public final QuestionDaoImpl dao;

    public FullQuestionQuery(QuestionDaoImpl questionDao, androidx.room.RoomSQLiteQuery query) {this.dao = questionDao; this.query = query;}
    /**
     * The query is freed only on finalization and never inside call(), so call() does not consume
     * the query object.
     */
    public void finalize() {this.query.release();}

    @Override
    public FullQuestion call() {
        // child is only fullQuestion after the null check, which separates the return value from
        // the throwing path.
        FullQuestion fullQuestion;
        FullQuestion child;
        QuestionEntity entity;
        // The local variable and the later this.dao.database reads refer to the same field. Begin
        // and end therefore act on one database.
        androidx.room.RoomDatabase database = this.dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The inner finally closes the cursor before the outer finally runs endTransaction(),
            // so the cursor never outlives the beginTransaction() to endTransaction() span.
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, true, null);
            try {
                // getColumnIndexOrThrow fails before any row is read if the result set lacks one
                // of these names. A query that leaves out a column throws instead of reading the
                // wrong position.
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idContent");
                int hintContentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idHintContent");
                int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                // The "index" column is read together with createdAt and updatedAt into
                // QuestionTimes further down.
                int indexColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int correctMassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswerMass");
                int incorrectMassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incorrectAnswerMass");
                int starredIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isStarred");
                // A capacity of 10 is only a sizing hint. Each map grows as more distinct ids
                // appear, and putting the same key again leaves one entry.
                androidx.collection.LongSparseArray<FullContent> contents = new androidx.collection.LongSparseArray<>(10);
                androidx.collection.LongSparseArray<FullContent> hintContents = new androidx.collection.LongSparseArray<>(10);
                androidx.collection.LongSparseArray<ArrayList<FullAnswer>> answers = new androidx.collection.LongSparseArray<>(10);
                // Collect the keys of related rows first so they can be loaded in bulk.
                while (cursor.moveToNext()) {
                    long contentId = cursor.getLong(contentIdIndex);
                    // Each row registers its content id with a null value, and loadContents
                    // receives these keys only after the loop.
                    contents.put(contentId, null);
                    // The hint id is optional. A NULL hint adds no key, so hintContents may stay
                    // empty.
                    if (!cursor.isNull(hintContentIdIndex)) {
                        long hintContentId = cursor.getLong(hintContentIdIndex);
                        hintContents.put(hintContentId, null);
                    }
                    // Answers are keyed by the question id rather than by any answer column. For
                    // example, two rows with id 5 and one row with id 7 leave keys 5 and 7, each
                    // holding one empty list.
                    long questionId = cursor.getLong(idIndex);
                    // A list is created only when get() returns null for that question id, so
                    // several rows for one question share one list.
                    ArrayList<FullAnswer> questionAnswers = answers.get(questionId);
                    if (questionAnswers == null) {
                        questionAnswers = new ArrayList<>();
                        answers.put(questionId, questionAnswers);
                    }
                }
                // Rewinds after the key pass. Only the first row is mapped below.
                cursor.moveToPosition(-1);
                // All three loads run after every row has been scanned, so each receives the full
                // key set at once.
                dao.loadContents(contents);
                // Hint contents go through the same loader as main contents, so both maps hold
                // FullContent values keyed by content id.
                dao.loadContents(hintContents);
                // loadAnswers receives the very list objects created in the first pass, and the
                // first row later looks up those same objects.
                dao.loadAnswers(answers);
                // moveToFirst succeeds whenever the first pass saw at least one row, so the else
                // branch here is exactly the empty-result case.
                if (cursor.moveToFirst()) {
                    // An all-NULL first row gives a null entity but still a FullQuestion. Only a
                    // missing first row throws.
                    if (cursor.isNull(idIndex) && cursor.isNull(contentIdIndex) && cursor.isNull(hintContentIdIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(indexColumnIndex) && cursor.isNull(correctMassIndex) && cursor.isNull(incorrectMassIndex) && cursor.isNull(starredIndex)) {
                        entity = null;
                    } else {
                        // id and contentId are read as primitives. hintContentId stays boxed so
                        // that a NULL hint is kept as null in the entity.
                        long id = cursor.getLong(idIndex);
                        long contentId = cursor.getLong(contentIdIndex);
                        Long hintContentId = cursor.isNull(hintContentIdIndex) ? null : Long.valueOf(cursor.getLong(hintContentIdIndex));

                        QuestionTimes questionTimes;
                        // Times is null only when all three columns are NULL. If any one is set,
                        // all three are read as primitives.
                        if (cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(indexColumnIndex)) {
                            questionTimes = null;
                        } else {
                            // These reads run when at least one of the three columns is set. A
                            // NULL column among them is then read through getLong or getInt rather
                            // than kept as null.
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

                            // Both masses are read as floats and passed in order: correct first,
                            // then incorrect.
                            float correctMass = cursor.getFloat(correctMassIndex);
                            float incorrectMass = cursor.getFloat(incorrectMassIndex);
                            questionMassStats = new QuestionMassStats(correctMass, incorrectMass);
                        }

                        // Any nonzero isStarred reads as true. For example, 2 gives true and 0
                        // gives false.
                        QuestionMeta questionMeta = cursor.isNull(starredIndex) ? null : new QuestionMeta(cursor.getInt(starredIndex) != 0);
                        // The entity is built from the first row only. Later rows contributed keys
                        // to the maps but no fields.
                        entity = new QuestionEntity(id, contentId, hintContentId, questionTimes, questionMassStats, questionMeta);
                    }
                    // Lookups reuse the raw cursor ids, so they hit the same keys registered in
                    // the first pass.
                    FullContent content = contents.get(cursor.getLong(contentIdIndex));
                    // A NULL hint id skips the map and gives null. A present id whose value the
                    // loader left unfilled also returns null from get().
                    FullContent hintContent = !cursor.isNull(hintContentIdIndex) ? hintContents.get(cursor.getLong(hintContentIdIndex)) : null;
                    ArrayList<FullAnswer> questionAnswers = answers.get(cursor.getLong(idIndex));
                    // Falls back to a fresh empty list, so FullQuestion never receives a null
                    // answer list.
                    if (questionAnswers == null) {
                        questionAnswers = new ArrayList<>();
                    }
                    // entity may be null here while content and answers are still filled in,
                    // because those lookups use raw cursor values rather than the entity.
                    fullQuestion = new FullQuestion(entity, content, hintContent, questionAnswers);
                } else {
                    fullQuestion = null;
                }
                if (fullQuestion != null) {
                    child = fullQuestion;
                } else {
                    // Thrown inside both try blocks, so setTransactionSuccessful() is skipped while
                    // the cursor still closes and endTransaction() still runs.
                    throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                }
                // setTransactionSuccessful() follows the fully built result. Any throw above leaves
                // it uncalled.
                this.dao.database.setTransactionSuccessful();
                // The transaction is marked successful before the return. The cursor then closes
                // first, and endTransaction runs after it.
                return child;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
