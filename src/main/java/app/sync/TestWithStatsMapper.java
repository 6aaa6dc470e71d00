/*
 * Builds the Test domain object from a TestWithStats row, copying its core fields and optionally
 * adding answer statistics. With includeStats on, apply runs blocking queries on the calling
 * thread. They give counts of correct and incorrect questions, the summed answer masses and the
 * question count, each scoped to questions reached through the test's groups. With it off, all
 * five stat fields are null.
 */
package app.sync;

import app.config.SourcedStatsConfig;
import app.db.dao.QuestionDaoImpl;
import app.db.entity.QuestionMassStats;
import app.db.entity.TestWithStats;
import app.domain.Test;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a TestWithStats row to a Test. When config.includeStats is set, it runs the stats queries
 * synchronously inside apply.
 */
public final class TestWithStatsMapper<T, R> implements Function {

  public final TestSyncRepository repository;
  public final SourcedStatsConfig config;

  public TestWithStatsMapper(TestSyncRepository repository, SourcedStatsConfig config) {
    this.repository = repository;
    this.config = config;
  }

  @Override
  public Object apply(Object testEntity) {
    TestWithStats toDomain = (TestWithStats) testEntity;
    QuestionMassStats stats = null;
    Integer numCorrect;
    Integer numIncorrect;
    Float score;
    Float possibleScore;
    Integer questionCount;
    // These are blocking Room reads, so with includeStats on, apply must run on a thread where
    // Room permits database access.
    if (config.includeStats) {
      QuestionDaoImpl questionDao = (QuestionDaoImpl) repository.questionDao;
      // A question counts as correct when correctAnswerMass is at least 4. It counts as incorrect
      // when incorrectAnswerMass is at least 5 - 4 = 1, so one question can meet both conditions.
      double correctnessThreshold = 4.0F;

      // COUNT(DISTINCT q.id) keeps a question linked to several groups of the same test from being
      // counted twice; one question in two groups with correctAnswerMass 4.5 adds 1, not 2.
      RoomSQLiteQuery correctQuery = RoomSQLiteQuery.acquire(
        "SELECT COUNT(DISTINCT q.id) FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ? AND correctAnswerMass >= ?",
        2);
      // Bind indexes start at 1: slot 1 takes the test id, slot 2 the threshold.
      correctQuery.bindLong(1, toDomain.id);
      correctQuery.bindDouble(2, correctnessThreshold);
      questionDao.database.assertNotSuspendingTransaction();
      Cursor correctCursor = DBUtil.query(questionDao.database, correctQuery, false, null);
      List<Integer> correctCounts;
      try {
        // getCount sizes the list up front; NULL cells are stored as null so the fallback below
        // can replace them with 0.
        correctCounts = new ArrayList<>(correctCursor.getCount());
        while (correctCursor.moveToNext()) {
          correctCounts.add(correctCursor.isNull(0) ? null : Integer.valueOf(correctCursor.getInt(0)));
        }
      } finally {
        // finally closes the cursor and returns the statement to Room's pool even if reading
        // throws.
        correctCursor.close();
        correctQuery.release();
      }
      // COUNT gives one row, but a missing row or a NULL still falls back to 0.
      Integer firstCorrect = correctCounts.isEmpty() ? null : correctCounts.get(0);
      numCorrect = firstCorrect != null ? firstCorrect : 0;

      RoomSQLiteQuery incorrectQuery = RoomSQLiteQuery.acquire(
        "SELECT COUNT(DISTINCT q.id) FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ? AND incorrectAnswerMass >= ? - ?",
        3);
      incorrectQuery.bindLong(1, toDomain.id);
      // The int 5 is cast to float and widened to double by bindDouble; 5.0 and 4.0 are exact in
      // both types, so the subtraction in SQL loses nothing.
      incorrectQuery.bindDouble(2, (float) 5);
      incorrectQuery.bindDouble(3, correctnessThreshold);
      questionDao.database.assertNotSuspendingTransaction();
      Cursor incorrectCursor = DBUtil.query(questionDao.database, incorrectQuery, false, null);
      List<Integer> incorrectCounts;
      try {
        incorrectCounts = new ArrayList<>(incorrectCursor.getCount());
        while (incorrectCursor.moveToNext()) {
          incorrectCounts.add(incorrectCursor.isNull(0) ? null : Integer.valueOf(incorrectCursor.getInt(0)));
        }
      } finally {
        incorrectCursor.close();
        incorrectQuery.release();
      }
      Integer firstIncorrect = incorrectCounts.isEmpty() ? null : incorrectCounts.get(0);
      // Same fallback as numCorrect: no row or a NULL count yields 0.
      numIncorrect = firstIncorrect != null ? firstIncorrect : 0;

      // The inner GROUP BY q.id keeps one row per question, so a question in several groups of the
      // test adds its mass only once. The outer SUMs have no GROUP BY, so they return one row even
      // when no question matches.
      RoomSQLiteQuery massQuery = RoomSQLiteQuery.acquire(
        "SELECT SUM(correctAnswerMass) as correctAnswerMass, SUM(incorrectAnswerMass) as incorrectAnswerMass FROM (SELECT * FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ? GROUP BY q.id)",
        1);
      massQuery.bindLong(1, toDomain.id);
      questionDao.database.assertNotSuspendingTransaction();
      Cursor massCursor = DBUtil.query(questionDao.database, massQuery, false, null);
      try {
        // Looked up by alias, so renaming an alias in the SQL makes this throw
        // IllegalArgumentException.
        int correctIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(massCursor, "correctAnswerMass");
        int incorrectIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(massCursor, "incorrectAnswerMass");
        if (massCursor.moveToFirst()) {
          // SUM over no questions is SQL NULL, and Android's cursor returns 0 from getFloat on a
          // NULL cell, so a test without questions yields masses of 0 and 0.
          float correctMass = massCursor.getFloat(correctIndex);
          float incorrectMass = massCursor.getFloat(incorrectIndex);
          stats = new QuestionMassStats(correctMass, incorrectMass);
        }
      } finally {
        massCursor.close();
        massQuery.release();
      }
      // stats stays null only if the mass query returned no row. In that case both scores are 0.
      score = stats != null
        ? stats.correctMass
        : 0.0F;
      // possibleScore takes the summed incorrectAnswerMass directly, without adding the correct
      // mass.
      possibleScore = stats != null
        ? stats.incorrectMass
        : 0.0F;
      // Counted through the DAO's own method, after the inline queries have closed their cursors.
      questionCount = ((QuestionDaoImpl) repository.questionDao).countQuestions(toDomain.id);
    } else {
      // Null rather than 0 marks the stats as not computed.
      numCorrect = null;
      numIncorrect = null;
      score = null;
      possibleScore = null;
      questionCount = null;
    }

    // The arguments are positional and must stay in step with the Test constructor's order.
    return new Test(
      toDomain.id,
      toDomain.core.title,
      toDomain.core.description,
      toDomain.core.tag,
      toDomain.core.priority,
      toDomain.core.version,
      toDomain.latestVersion,
      toDomain.isBookmarked,
      toDomain.isExplicitlyFeaturedForStats,
      numCorrect,
      numIncorrect,
      score,
      possibleScore,
      questionCount
    );
  }
}
