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
public final class TestQueryDaoImpl implements TestQueryDao {
   public final x0.w.q database;
   public final x0.w.g<QuestionEntity> questionInsertionAdapter;
   public final x0.w.f<QuestionStatsEntity> optionInsertionAdapter;
   public final x0.w.a0 deleteStatement;
   public final x0.w.a0 updateStatement;
   public final x0.w.a0 resetStatement;
   public final x0.w.a0 clearStatement;

   public TestQueryDaoImpl(x0.w.q database) {
      this.database = database;
      this.questionInsertionAdapter = new QuestionInsertAdapter(this, database);
      this.optionInsertionAdapter = new QuestionUpdateAdapter(this, database);
      this.deleteStatement = new QuestionDeleteByTestStatement(this, database);
      this.updateStatement = new QuestionCorrectAnswerIncrementStatement(this, database);
      this.resetStatement = new QuestionIncorrectAnswerIncrementStatement(this, database);
      this.clearStatement = new QuestionStarToggleStatement(this, database);
   }

   /**
    * Appends one FullAnswer per answer row to the list already stored under its question id.
    */
   public final void loadAnswers(x0.e.f<ArrayList<FullAnswer>> answersByQuestion) {
      if (!answersByQuestion.i()) {
         if (answersByQuestion.n() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = answersByQuestion.n();
            x0.e.f<ArrayList<FullAnswer>> chunk = new x0.e.f<>(999);
            int index = 0;
            int chunkSize = 0;

            // Example: 2500 keys run as chunks of 999, 999 and 502. Exactly 999 keys take the
            // single-query branch instead.
            for(; index < size; ++index) {
               // The chunk holds the caller's own lists, so the recursive calls fill them directly
               // and nothing is copied back.
               chunk.l(answersByQuestion.j(index), answersByQuestion.o(index));
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadAnswers(chunk);
                  chunk = new x0.e.f<>(999);
                  chunkSize = 0;
               }
            }

            // Skipped when the key count is a multiple of 999, so no empty chunk is queried.
            if (chunkSize > 0) {
               this.loadAnswers(chunk);
            }

         } else {
            // Keys j(0) to j(n-1) bind to parameters 1 to n, the same n that is passed to B.
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`isCorrect`,`index`,`idContent`,`idQuestion` FROM `answer` WHERE `idQuestion` IN (");
            int count = answersByQuestion.n();
            x0.w.c0.c.a(builder, count);
            builder.append(")");
            x0.w.v query = x0.w.v.B(builder.toString(), count + 0);
            int argIndex = 1;

            for(int i = 0; i < answersByQuestion.n(); ++i) {
               query.s(argIndex, answersByQuestion.j(i));
               ++argIndex;
            }

            // True is passed here and in every loader that rewinds the cursor for a second pass.
            Cursor cursor = x0.w.c0.b.b(this.database, query, true, null);

            try {
               int questionKeyIndex = x0.u.u.g(cursor, "idQuestion");
               // Without an idQuestion column nothing is added, and finally still closes the
               // cursor.
               if (questionKeyIndex == -1) {
                  return;
               }

               int idIndex = x0.u.u.h(cursor, "id");
               int createdAtIndex = x0.u.u.h(cursor, "createdAt");
               int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
               int isCorrectIndex = x0.u.u.h(cursor, "isCorrect");
               int positionIndex = x0.u.u.h(cursor, "index");
               int contentIdIndex = x0.u.u.h(cursor, "idContent");
               int questionIdIndex = x0.u.u.h(cursor, "idQuestion");
               x0.e.f<FullContent> contents = new x0.e.f<>(10);

               // The first pass only collects content ids, so all contents load in one batch
               // rather than one query per answer.
               while(cursor.moveToNext()) {
                  contents.l(cursor.getLong(contentIdIndex), null);
               }

               // Rewinds so that the second pass starts before the first row again.
               cursor.moveToPosition(-1);
               this.loadContents(contents);

               while(cursor.moveToNext()) {
                  // Rows whose question id has no list in the container are skipped.
                  ArrayList<FullAnswer> answers = answersByQuestion.g(cursor.getLong(questionKeyIndex));
                  if (answers != null) {
                     AnswerEntity answer = null;
                     // The entity stays null only when every answer column is NULL, and the
                     // content lookup still runs.
                     if (!cursor.isNull(idIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(updatedAtIndex) || !cursor.isNull(isCorrectIndex) || !cursor.isNull(positionIndex) || !cursor.isNull(contentIdIndex) || !cursor.isNull(questionIdIndex)) {
                        answer = new AnswerEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getInt(isCorrectIndex) != 0, cursor.getInt(positionIndex), cursor.getLong(contentIdIndex), cursor.getLong(questionIdIndex));
                     }

                     // Null when no content row matched, because the null placeholder from the
                     // first pass is left in place.
                     FullContent content = contents.g(cursor.getLong(contentIdIndex));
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
   public final void loadContents(x0.e.f<FullContent> contentsById) {
      if (!contentsById.i()) {
         if (contentsById.n() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = contentsById.n();
            x0.e.f<FullContent> chunk = new x0.e.f<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               // Only keys go into the chunk, so the loaded values end up in the chunk and not in
               // the caller's container.
               chunk.l(contentsById.j(index), null);
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadContents(chunk);
                  // m(chunk) is the only path by which those values reach the caller. Without it,
                  // the caller's placeholders stay null.
                  contentsById.m(chunk);
                  chunk = new x0.e.f<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadContents(chunk);
               contentsById.m(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`idContentType` FROM `content` WHERE `id` IN (");
            int count = contentsById.n();
            x0.w.c0.c.a(builder, count);
            builder.append(")");
            x0.w.v query = x0.w.v.B(builder.toString(), count + 0);
            int argIndex = 1;

            for(int i = 0; i < contentsById.n(); ++i) {
               query.s(argIndex, contentsById.j(i));
               ++argIndex;
            }

            Cursor cursor = x0.w.c0.b.b(this.database, query, true, null);

            try {
               int contentKeyIndex = x0.u.u.g(cursor, "id");
               if (contentKeyIndex == -1) {
                  return;
               }

               int idIndex = x0.u.u.h(cursor, "id");
               int createdAtIndex = x0.u.u.h(cursor, "createdAt");
               int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
               int contentTypeIndex = x0.u.u.h(cursor, "idContentType");
               x0.e.f<TextEntity> texts = new x0.e.f<>(10);
               x0.e.f<FullMediaContainer> mediaContainers = new x0.e.f<>(10);

               // Texts and media containers are both keyed by the content id read here.
               while(cursor.moveToNext()) {
                  texts.l(cursor.getLong(idIndex), null);
                  mediaContainers.l(cursor.getLong(idIndex), null);
               }

               cursor.moveToPosition(-1);
               // Both child loads finish before the second pass reads their results.
               this.loadTexts(texts);
               this.loadMediaContainers(mediaContainers);

               while(cursor.moveToNext()) {
                  long contentId = cursor.getLong(contentKeyIndex);
                  if (contentsById.e(contentId)) {
                     ContentEntity content = null;
                     // Content is null only when all four columns are NULL.
                     if (!cursor.isNull(idIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(updatedAtIndex) || !cursor.isNull(contentTypeIndex)) {
                        content = new ContentEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.getLong(contentTypeIndex));
                     }

                     TextEntity text = texts.g(cursor.getLong(idIndex));
                     FullMediaContainer mediaContainer = mediaContainers.g(cursor.getLong(idIndex));

                     // Rows whose id fails e() are left out. The rest are stored under the same id
                     // that held the placeholder.
                     contentsById.l(contentId, new FullContent(content, text, mediaContainer));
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
   public final void loadMedia(x0.e.f<ArrayList<MediaEntity>> mediaByContainer) {
      if (!mediaByContainer.i()) {
         if (mediaByContainer.n() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = mediaByContainer.n();
            x0.e.f<ArrayList<MediaEntity>> chunk = new x0.e.f<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               // As in loadAnswers, the chunk shares the caller's lists, so no copy back follows.
               chunk.l(mediaByContainer.j(index), mediaByContainer.o(index));
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadMedia(chunk);
                  chunk = new x0.e.f<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadMedia(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`hash`,`idMediaType`,`idMediaContainer` FROM `media` WHERE `idMediaContainer` IN (");
            int count = mediaByContainer.n();
            x0.w.c0.c.a(builder, count);
            builder.append(")");
            x0.w.v query = x0.w.v.B(builder.toString(), count + 0);
            int argIndex = 1;

            for(int i = 0; i < mediaByContainer.n(); ++i) {
               query.s(argIndex, mediaByContainer.j(i));
               ++argIndex;
            }

            // The cursor is walked once with no rewind, and false is passed here.
            Cursor cursor = x0.w.c0.b.b(this.database, query, false, null);

            try {
               int containerKeyIndex = x0.u.u.g(cursor, "idMediaContainer");
               if (containerKeyIndex == -1) {
                  return;
               }

               int idIndex = x0.u.u.h(cursor, "id");
               int createdAtIndex = x0.u.u.h(cursor, "createdAt");
               int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
               int hashIndex = x0.u.u.h(cursor, "hash");
               int mediaTypeIndex = x0.u.u.h(cursor, "idMediaType");
               int mediaContainerIndex = x0.u.u.h(cursor, "idMediaContainer");

               while(cursor.moveToNext()) {
                  ArrayList<MediaEntity> mediaList = mediaByContainer.g(cursor.getLong(containerKeyIndex));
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
   public final void loadMediaContainers(x0.e.f<FullMediaContainer> containersByContent) {
      if (!containersByContent.i()) {
         if (containersByContent.n() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = containersByContent.n();
            x0.e.f<FullMediaContainer> chunk = new x0.e.f<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               chunk.l(containersByContent.j(index), null);
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadMediaContainers(chunk);
                  containersByContent.m(chunk);
                  chunk = new x0.e.f<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadMediaContainers(chunk);
               containersByContent.m(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`idContent` FROM `media_container` WHERE `idContent` IN (");
            int count = containersByContent.n();
            x0.w.c0.c.a(builder, count);
            builder.append(")");
            x0.w.v query = x0.w.v.B(builder.toString(), count + 0);
            int argIndex = 1;

            for(int i = 0; i < containersByContent.n(); ++i) {
               query.s(argIndex, containersByContent.j(i));
               ++argIndex;
            }

            Cursor cursor = x0.w.c0.b.b(this.database, query, true, null);

            try {
               int contentKeyIndex = x0.u.u.g(cursor, "idContent");
               if (contentKeyIndex == -1) {
                  return;
               }

               int idIndex = x0.u.u.h(cursor, "id");
               int contentIdIndex = x0.u.u.h(cursor, "idContent");
               x0.e.f<ArrayList<MediaEntity>> mediaByContainer = new x0.e.f<>(10);

               // Seeds one empty list per container id so loadMedia has a list to append into. A
               // repeated id keeps its first list.
               while(cursor.moveToNext()) {
                  long containerId = cursor.getLong(idIndex);
                  if (mediaByContainer.g(containerId) == null) {
                     mediaByContainer.l(containerId, new ArrayList<>());
                  }
               }

               // All media load before the second pass builds the containers.
               cursor.moveToPosition(-1);
               this.loadMedia(mediaByContainer);

               while(cursor.moveToNext()) {
                  long contentId = cursor.getLong(contentKeyIndex);
                  if (containersByContent.e(contentId)) {
                     MediaContainerEntity container = null;
                     if (!cursor.isNull(idIndex) || !cursor.isNull(contentIdIndex)) {
                        container = new MediaContainerEntity(cursor.getLong(idIndex), cursor.getLong(contentIdIndex));
                     }

                     // Falls back to an empty list, so FullMediaContainer never receives a null
                     // list.
                     ArrayList<MediaEntity> mediaList = mediaByContainer.g(cursor.getLong(idIndex));
                     if (mediaList == null) {
                        mediaList = new ArrayList<>();
                     }

                     containersByContent.l(contentId, new FullMediaContainer(container, mediaList));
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
   public final void loadTexts(x0.e.f<TextEntity> textsByContent) {
      if (!textsByContent.i()) {
         if (textsByContent.n() > 999) {
            // Large key sets are loaded in chunks of 999
            int size = textsByContent.n();
            x0.e.f<TextEntity> chunk = new x0.e.f<>(999);
            int index = 0;
            int chunkSize = 0;

            for(; index < size; ++index) {
               chunk.l(textsByContent.j(index), null);
               ++chunkSize;
               if (chunkSize == 999) {
                  this.loadTexts(chunk);
                  textsByContent.m(chunk);
                  chunk = new x0.e.f<>(999);
                  chunkSize = 0;
               }
            }

            if (chunkSize > 0) {
               this.loadTexts(chunk);
               textsByContent.m(chunk);
            }

         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`createdAt`,`updatedAt`,`body`,`idContent` FROM `text` WHERE `idContent` IN (");
            int count = textsByContent.n();
            x0.w.c0.c.a(builder, count);
            builder.append(")");
            x0.w.v query = x0.w.v.B(builder.toString(), count + 0);
            int argIndex = 1;

            for(int i = 0; i < textsByContent.n(); ++i) {
               query.s(argIndex, textsByContent.j(i));
               ++argIndex;
            }

            // Single pass over the cursor, so nothing is rewound.
            Cursor cursor = x0.w.c0.b.b(this.database, query, false, null);

            try {
               int contentKeyIndex = x0.u.u.g(cursor, "idContent");
               if (contentKeyIndex == -1) {
                  return;
               }

               int idIndex = x0.u.u.h(cursor, "id");
               int createdAtIndex = x0.u.u.h(cursor, "createdAt");
               int updatedAtIndex = x0.u.u.h(cursor, "updatedAt");
               int bodyIndex = x0.u.u.h(cursor, "body");
               int contentIdIndex = x0.u.u.h(cursor, "idContent");

               while(cursor.moveToNext()) {
                  long contentId = cursor.getLong(contentKeyIndex);
                  // Rows whose content id fails e() are ignored. A NULL body becomes a null array.
                  if (textsByContent.e(contentId)) {
                     textsByContent.l(contentId, new TextEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.isNull(bodyIndex) ? null : cursor.getBlob(bodyIndex), cursor.getLong(contentIdIndex)));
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
      x0.w.v query = x0.w.v.B("SELECT COUNT(DISTINCT q.id) FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ?", 1);
      query.s(1, testId);
      this.database.b();
      Cursor cursor = x0.w.c0.b.b(this.database, query, false, null);

      try {
         // COUNT returns one row even for an unknown test, and the 0 branch covers a cursor with
         // no rows.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         // Released right after use, unlike the callables, which wait for finalize.
         query.I();
      }
   }
}
