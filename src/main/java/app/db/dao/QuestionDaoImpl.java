/*
 * Loads nested answer data for batches of ids, and also builds the insert, update and
 * shared-statement helpers exposed as public fields. loadAnswers gathers the content ids of its
 * answer rows and calls loadContents. loadContents gathers its own ids and calls loadTexts and
 * loadMediaContainers, and loadMediaContainers in turn calls loadMedia. Every loader receives a
 * LongSparseArray whose keys are the wanted ids and fills it in place, either by appending to
 * lists the caller stored or by replacing null placeholders. Key sets above 999 are split into
 * chunks and fed back into the same method, while countQuestions runs a standalone count.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.entity.AnswerEntity;
import app.db.entity.ContentEntity;
import app.db.entity.FullAnswer;
import app.db.entity.FullContent;
import app.db.entity.FullMediaContainer;
import app.db.entity.MediaContainerEntity;
import app.db.entity.MediaEntity;
import app.db.entity.QuestionEntity;
import app.db.entity.QuestionStatsEntity;
import app.db.entity.TextEntity;

import java.util.ArrayList;

/**
 * Loads answers, contents, texts and media for sets of ids and fills the caller's key/value
 * containers in place.
 */
public final class QuestionDaoImpl implements QuestionDao {
   /**
    * This is the only field that the loaders and countQuestions read; the helpers below are built
    * against it too.
    */
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityInsertionAdapter<QuestionEntity> questionInsertionAdapter;
   public final androidx.room.EntityDeletionOrUpdateAdapter<QuestionStatsEntity> questionStatsUpdateAdapter;
   /**
    * Each SharedSQLiteStatement reuses one compiled statement while it is not in use by another
    * caller.
    */
   public final androidx.room.SharedSQLiteStatement deleteStatement;
   public final androidx.room.SharedSQLiteStatement correctMassIncrementStatement;
   public final androidx.room.SharedSQLiteStatement incorrectMassIncrementStatement;
   public final androidx.room.SharedSQLiteStatement starToggleStatement;

   /**
    * Every helper is created once here and bound to the same database passed in.
    */
   public QuestionDaoImpl(androidx.room.RoomDatabase database) {
      this.database = database;
      this.questionInsertionAdapter = new QuestionInsertAdapter(this, database);
      this.questionStatsUpdateAdapter = new QuestionUpdateAdapter(this, database);
      this.deleteStatement = new QuestionDeleteByTestStatement(this, database);
      this.correctMassIncrementStatement = new QuestionCorrectAnswerIncrementStatement(this, database);
      this.incorrectMassIncrementStatement = new QuestionIncorrectAnswerIncrementStatement(this, database);
      this.starToggleStatement = new QuestionStarToggleStatement(this, database);
   }

   /**
    * Appends one FullAnswer per answer row to the list already stored under its question id.
    */
   public final void loadAnswers(androidx.collection.LongSparseArray<ArrayList<FullAnswer>> answersByQuestion) {
      // An empty container returns at once, so a query with zero placeholders is never built.
      if (!answersByQuestion.isEmpty()) {
         // Each chunk holds at most 999 keys, so every recursive call takes the single-query
         // branch below.
         if (answersByQuestion.size() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = answersByQuestion.size();
            androidx.collection.LongSparseArray<ArrayList<FullAnswer>> chunk = new androidx.collection.LongSparseArray<>(999);
            int index = 0;
            int chunkSize = 0;

            // Example: 2500 keys run as chunks of 999, 999 and 502. Exactly 999 keys take the
            // single-query branch instead.
            for(; index < size; ++index) {
               // The chunk holds the caller's own lists, so the recursive calls fill them directly
               // and nothing is copied back.
               chunk.put(answersByQuestion.keyAt(index), answersByQuestion.valueAt(index));
               ++chunkSize;
               // A full chunk is loaded and then replaced by a fresh map, so each key is loaded
               // exactly once.
               if (chunkSize == 999) {
                  this.loadAnswers(chunk);
                  chunk = new androidx.collection.LongSparseArray<>(999);
                  chunkSize = 0;
               }
            }

            // Skipped when the key count is a multiple of 999, so no empty chunk is queried.
            if (chunkSize > 0) {
               this.loadAnswers(chunk);
            }

         } else {
            // Keys keyAt(0) to keyAt(n-1) bind to parameters 1 to n, the same n that is passed to
            // acquire.
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`isCorrect`,`index`,`idContent`,`idQuestion` FROM `answer` WHERE `idQuestion` IN (");
            // For example, 3 keys make the SQL end in IN (?,?,?).
            int count = answersByQuestion.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            // The query object is sized for count arguments before any binding happens.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), count);
            int argIndex = 1;

            for(int i = 0; i < answersByQuestion.size(); ++i) {
               query.bindLong(argIndex, answersByQuestion.keyAt(i));
               ++argIndex;
            }

            // True is passed here and in every loader that rewinds the cursor for a second pass.
            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);

            try {
               // getColumnIndex gives -1 for a missing column instead of throwing, unlike the
               // getColumnIndexOrThrow calls below.
               int questionKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "idQuestion");
               // Without an idQuestion column nothing is added, and finally still closes the
               // cursor.
               if (questionKeyIndex == -1) {
                  return;
               }

               // These lookups throw if a column is missing, so a changed SELECT list fails here
               // instead of reading the wrong column.
               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int isCorrectIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isCorrect");
               int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "index");
               int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idContent");
               // This is the same column as questionKeyIndex; one index serves the map lookup and
               // the other the entity.
               int questionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idQuestion");
               // Keyed by content id with null values; the capacity of 10 is only a starting size
               // and grows as needed.
               androidx.collection.LongSparseArray<FullContent> contents = new androidx.collection.LongSparseArray<>(10);

               // The first pass only collects content ids, so all contents load in one batch
               // rather than one query per answer.
               while(cursor.moveToNext()) {
                  // Repeated content ids collapse to one key. For example, answers with contents
                  // 7, 7 and 9 leave keys 7 and 9, so each content is loaded once.
                  contents.put(cursor.getLong(contentIdIndex), null);
               }

               // Rewinds so that the second pass starts before the first row again.
               cursor.moveToPosition(-1);
               // Replaces the null placeholders in contents with FullContent objects, which the
               // second pass then reads.
               this.loadContents(contents);

               // Example: question 1 with answer rows using contents 7 and 9 ends with two
               // FullAnswer objects in its list, each holding the content that loadContents built
               // for 7 or 9.
               while(cursor.moveToNext()) {
                  // Rows whose question id has no list in the container are skipped.
                  ArrayList<FullAnswer> answers = answersByQuestion.get(cursor.getLong(questionKeyIndex));
                  if (answers != null) {
                     AnswerEntity answer = null;
                     // The entity stays null only when every answer column is NULL, and the
                     // content lookup still runs.
                     if (!cursor.isNull(idIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(updatedAtIndex) || !cursor.isNull(isCorrectIndex) || !cursor.isNull(positionIndex) || !cursor.isNull(contentIdIndex) || !cursor.isNull(questionIdIndex)) {
                        // isCorrect is read as an int, and any nonzero value becomes true.
                        answer = new AnswerEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getInt(isCorrectIndex) != 0, cursor.getInt(positionIndex), cursor.getLong(contentIdIndex), cursor.getLong(questionIdIndex));
                     }

                     // Null when no content row matched, because the null placeholder from the
                     // first pass is left in place.
                     FullContent content = contents.get(cursor.getLong(contentIdIndex));
                     // Appended in cursor order after whatever the list already held; nothing is
                     // cleared first.
                     answers.add(new FullAnswer(answer, content));
                  }
               }
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Replaces each null placeholder with a FullContent built from the content row, its text and
    * its media container.
    */
   public final void loadContents(androidx.collection.LongSparseArray<FullContent> contentsById) {
      // An empty container issues no query and leaves the caller's map untouched.
      if (!contentsById.isEmpty()) {
         if (contentsById.size() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = contentsById.size();
            androidx.collection.LongSparseArray<FullContent> chunk = new androidx.collection.LongSparseArray<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               // Only keys go into the chunk, so the loaded values end up in the chunk and not in
               // the caller's container.
               chunk.put(contentsById.keyAt(index), null);
               ++chunkSize;
               if (chunkSize == 999) {
                  // The chunk has at most 999 keys, so this call runs a single query.
                  this.loadContents(chunk);
                  // putAll(chunk) is the only path by which those values reach the caller. Without
                  // it, the caller's placeholders stay null.
                  contentsById.putAll(chunk);
                  chunk = new androidx.collection.LongSparseArray<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadContents(chunk);
               // The last partial chunk is copied back the same way. For example, 1000 keys give a
               // 999-key chunk and then a 1-key chunk, each merged into the caller's map.
               contentsById.putAll(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            // Only the four content columns are selected; texts and media come from the child
            // loaders.
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`idContentType` FROM `content` WHERE `id` IN (");
            int count = contentsById.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            // Sized to count arguments, matching the count placeholders just appended.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), count);
            int argIndex = 1;

            for(int i = 0; i < contentsById.size(); ++i) {
               query.bindLong(argIndex, contentsById.keyAt(i));
               ++argIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);

            try {
               // The key column is id itself, so contentKeyIndex and idIndex point at the same
               // column.
               int contentKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
               if (contentKeyIndex == -1) {
                  return;
               }

               // As in loadAnswers, a missing column throws here.
               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int contentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idContentType");
               // Both maps start with null values and are filled in place by their loaders.
               androidx.collection.LongSparseArray<TextEntity> texts = new androidx.collection.LongSparseArray<>(10);
               androidx.collection.LongSparseArray<FullMediaContainer> mediaContainers = new androidx.collection.LongSparseArray<>(10);

               // Texts and media containers are both keyed by the content id read here.
               while(cursor.moveToNext()) {
                  texts.put(cursor.getLong(idIndex), null);
                  mediaContainers.put(cursor.getLong(idIndex), null);
               }

               // Rewinds so the building pass below sees every row again after the child loads.
               cursor.moveToPosition(-1);
               // Both child loads finish before the second pass reads their results.
               this.loadTexts(texts);
               this.loadMediaContainers(mediaContainers);

               while(cursor.moveToNext()) {
                  // Example: keys 7 and 9 with only a row for 7 leave 7 holding a FullContent and
                  // 9 still null.
                  long contentId = cursor.getLong(contentKeyIndex);
                  // containsKey is true for the placeholders even though their values are null, so
                  // every requested id that returned a row is rebuilt.
                  if (contentsById.containsKey(contentId)) {
                     ContentEntity content = null;
                     // Content is null only when all four columns are NULL.
                     if (!cursor.isNull(idIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(updatedAtIndex) || !cursor.isNull(contentTypeIndex)) {
                        content = new ContentEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getLong(contentTypeIndex));
                     }

                     // Looked up by content id; this is null when loadTexts found no text row for
                     // that id.
                     TextEntity text = texts.get(cursor.getLong(idIndex));
                     // Holds the FullMediaContainer that loadMediaContainers stored, or null when
                     // no container row matched.
                     FullMediaContainer mediaContainer = mediaContainers.get(cursor.getLong(idIndex));

                     // Rows whose id fails containsKey() are left out. The rest are stored under
                     // the same id that held the placeholder.
                     contentsById.put(contentId, new FullContent(content, text, mediaContainer));
                  }
               }
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Appends MediaEntity rows to the list that the caller stored under each container id.
    */
   public final void loadMedia(androidx.collection.LongSparseArray<ArrayList<MediaEntity>> mediaByContainer) {
      // An empty container runs no query.
      if (!mediaByContainer.isEmpty()) {
         if (mediaByContainer.size() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = mediaByContainer.size();
            androidx.collection.LongSparseArray<ArrayList<MediaEntity>> chunk = new androidx.collection.LongSparseArray<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               // As in loadAnswers, the chunk shares the caller's lists, so no copy back follows.
               chunk.put(mediaByContainer.keyAt(index), mediaByContainer.valueAt(index));
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadMedia(chunk);
                  chunk = new androidx.collection.LongSparseArray<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadMedia(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            // Selects rows by container id; every column that MediaEntity needs comes from this
            // one query.
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`hash`,`idMediaType`,`idMediaContainer` FROM `media` WHERE `idMediaContainer` IN (");
            int count = mediaByContainer.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            // count arguments, one per container id.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), count);
            int argIndex = 1;

            for(int i = 0; i < mediaByContainer.size(); ++i) {
               query.bindLong(argIndex, mediaByContainer.keyAt(i));
               ++argIndex;
            }

            // The cursor is walked once with no rewind, and false is passed here.
            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);

            try {
               // -1 means there is no idMediaContainer column, and the method returns with every
               // list unchanged.
               int containerKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "idMediaContainer");
               if (containerKeyIndex == -1) {
                  return;
               }

               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int hashIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash");
               int mediaTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idMediaType");
               // idMediaContainer is read twice, once as the map key and once for the entity.
               int mediaContainerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idMediaContainer");

               while(cursor.moveToNext()) {
                  // Rows are grouped by container id; a container with no media rows keeps its
                  // list as it was.
                  ArrayList<MediaEntity> mediaList = mediaByContainer.get(cursor.getLong(containerKeyIndex));
                  if (mediaList != null) {
                     // A NULL hash becomes a null array.
                     mediaList.add(new MediaEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.isNull(hashIndex) ? null : cursor.getBlob(hashIndex), cursor.getLong(mediaTypeIndex), cursor.getLong(mediaContainerIndex)));
                  }
               }
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Keyed by content id. Each requested id receives a FullMediaContainer holding its media list.
    */
   public final void loadMediaContainers(androidx.collection.LongSparseArray<FullMediaContainer> containersByContent) {
      // Keys are content ids; an empty container runs no query.
      if (!containersByContent.isEmpty()) {
         if (containersByContent.size() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = containersByContent.size();
            androidx.collection.LongSparseArray<FullMediaContainer> chunk = new androidx.collection.LongSparseArray<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               // Only keys are copied, so the results reach the caller through putAll after each
               // chunk.
               chunk.put(containersByContent.keyAt(index), null);
               ++chunkSize;
               if (chunkSize == 999) {
                  // The chunk call builds its own FullMediaContainer values, and putAll then
                  // writes them over the caller's nulls.
                  this.loadMediaContainers(chunk);
                  containersByContent.putAll(chunk);
                  chunk = new androidx.collection.LongSparseArray<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadMediaContainers(chunk);
               containersByContent.putAll(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            // Matches containers by content id; the id column later keys the media lookup.
            builder.append("SELECT `id`,`idContent` FROM `media_container` WHERE `idContent` IN (");
            int count = containersByContent.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), count);
            int argIndex = 1;

            for(int i = 0; i < containersByContent.size(); ++i) {
               query.bindLong(argIndex, containersByContent.keyAt(i));
               ++argIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);

            try {
               int contentKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "idContent");
               if (contentKeyIndex == -1) {
                  return;
               }

               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idContent");
               // Keyed by container id; its values are empty lists seeded below, not null
               // placeholders.
               androidx.collection.LongSparseArray<ArrayList<MediaEntity>> mediaByContainer = new androidx.collection.LongSparseArray<>(10);

               // Seeds one empty list per container id so loadMedia has a list to append into. A
               // repeated id keeps its first list.
               while(cursor.moveToNext()) {
                  // The container id, not the content id, keys the media map that loadMedia fills.
                  long containerId = cursor.getLong(idIndex);
                  if (mediaByContainer.get(containerId) == null) {
                     mediaByContainer.put(containerId, new ArrayList<>());
                  }
               }

               // All media load before the second pass builds the containers.
               cursor.moveToPosition(-1);
               // Appends each media row to the seeded list of its container.
               this.loadMedia(mediaByContainer);

               // Example: content 5 with container 11 holding two media rows ends as a
               // FullMediaContainer of container 11 with a two-element list.
               while(cursor.moveToNext()) {
                  long contentId = cursor.getLong(contentKeyIndex);
                  // Rows whose content id fails containsKey are skipped; requested ids with no
                  // container row keep their null value.
                  if (containersByContent.containsKey(contentId)) {
                     MediaContainerEntity container = null;
                     // The entity is null only when both id and idContent are NULL.
                     if (!cursor.isNull(idIndex) || !cursor.isNull(contentIdIndex)) {
                        container = new MediaContainerEntity(cursor.getLong(idIndex), cursor.getLong(contentIdIndex));
                     }

                     // Falls back to an empty list, so FullMediaContainer never receives a null
                     // list.
                     ArrayList<MediaEntity> mediaList = mediaByContainer.get(cursor.getLong(idIndex));
                     if (mediaList == null) {
                        mediaList = new ArrayList<>();
                     }

                     // If two container rows share a content id, the later row overwrites the
                     // earlier one. For example, content 5 with containers 11 then 12 ends holding
                     // container 12.
                     containersByContent.put(contentId, new FullMediaContainer(container, mediaList));
                  }
               }
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Fills each requested content id with its TextEntity. Ids without a text row keep their null
    * placeholder.
    */
   public final void loadTexts(androidx.collection.LongSparseArray<TextEntity> textsByContent) {
      // With no keys there is nothing to look up and no query is run.
      if (!textsByContent.isEmpty()) {
         if (textsByContent.size() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = textsByContent.size();
            androidx.collection.LongSparseArray<TextEntity> chunk = new androidx.collection.LongSparseArray<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               // Only keys are copied; putAll after each chunk moves the loaded texts into the
               // caller's map.
               chunk.put(textsByContent.keyAt(index), null);
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadTexts(chunk);
                  textsByContent.putAll(chunk);
                  chunk = new androidx.collection.LongSparseArray<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadTexts(chunk);
               // For 1500 keys, 999 entries are copied back after the first chunk and 501 after
               // this one.
               textsByContent.putAll(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            // Selects text rows by content id; the body column is read as a blob.
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`body`,`idContent` FROM `text` WHERE `idContent` IN (");
            int count = textsByContent.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), count);
            int argIndex = 1;

            for(int i = 0; i < textsByContent.size(); ++i) {
               query.bindLong(argIndex, textsByContent.keyAt(i));
               ++argIndex;
            }

            // Single pass over the cursor, so nothing is rewound.
            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);

            try {
               // -1 means there is no idContent column; the method returns and all placeholders
               // stay null.
               int contentKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "idContent");
               if (contentKeyIndex == -1) {
                  return;
               }

               int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int bodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "body");
               int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idContent");

               // Example: keys 7 and 9 with one text row for 7 leave 7 holding that TextEntity and
               // 9 still null.
               while(cursor.moveToNext()) {
                  // The lookup key and the entity's idContent come from the same column.
                  long contentId = cursor.getLong(contentKeyIndex);
                  // Rows whose content id fails containsKey() are ignored. A NULL body becomes a
                  // null array.
                  if (textsByContent.containsKey(contentId)) {
                     // A second text row for the same content id replaces the first, so the last
                     // row in cursor order wins.
                     textsByContent.put(contentId, new TextEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.isNull(bodyIndex) ? null : cursor.getBlob(bodyIndex), cursor.getLong(contentIdIndex)));
                  }
               }
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Counts distinct questions across all groups of the test, so a question in two groups counts
    * once.
    */
   public int countQuestions(long testId) {
      // One parameter, bound below to the test id. The joins go from each question through the
      // many-to-many table to the groups of that test.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT q.id) FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ?", 1);
      // Position 1 matches the single ? in g.idTest.
      query.bindLong(1, testId);
      // Runs Room's check against an open suspending transaction before querying.
      this.database.assertNotSuspendingTransaction();
      // Only the first row is read, so false is passed and nothing is rewound.
      Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);

      try {
         // COUNT returns one row even for an unknown test, and the 0 branch covers a cursor with
         // no rows.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         // Released right after use, unlike the callables, which wait for finalize.
         query.release();
      }
   }
}
