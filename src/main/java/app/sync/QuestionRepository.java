/*
 * Reads questions from Room as RxJava Singles. findQuestion loads one question row by id, expands
 * it through QuestionLoader, which is given this repository and the DimensionConfig, and maps the
 * result with QuestionDetailsWrapper. findRandomQuestionIds picks up to numIds distinct question
 * ids of one test in random order. Both bind a RoomSQLiteQuery and pass it to RxRoom.createSingle,
 * so no query runs before subscription.
 */
package app.sync;

import app.config.QuestionSource;
import app.config.DimensionConfig;
import app.db.dao.GroupDao;
import app.db.dao.RandomQuestionIdsQuery;
import app.db.dao.QuestionDao;
import app.db.dao.QuestionDaoImpl;
import app.db.dao.FullQuestionQuery;
import app.domain.Question;
import app.mapper.ListSuccessWrapper;

import java.util.List;

// Repository gestionnant les questions.
public final class QuestionRepository implements QuestionSource {
  public final QuestionDao questionDao;
  public final GroupDao groupDao;

  public QuestionRepository(QuestionDao questionDao, GroupDao groupDao) {
    this.questionDao = questionDao;
    this.groupDao = groupDao;
  }

  // Récupère une question depuis sa clef.
  public io.reactivex.Single<kotlin.Result<Question>> findQuestion(long key, DimensionConfig config) {
    // The cast requires questionDao to be a QuestionDaoImpl; any other QuestionDao
    // implementation throws ClassCastException here.
    QuestionDaoImpl dao = (QuestionDaoImpl) questionDao;
    // acquire takes the SQL and the number of ? placeholders, here 1; index 1 is then bound to
    // key.
    androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM question WHERE id = ?", 1);
    statement.bindLong(1, key);

    // RxRoom.createSingle emits EmptyResultSetException when the callable returns null, so a
    // missing id fails the Single instead of emitting.
    io.reactivex.Single single = androidx.room.RxRoom.createSingle(new FullQuestionQuery(dao, statement))
      .flatMap(new QuestionLoader<>(this, config))
      .map(QuestionDetailsWrapper.INSTANCE);
    return single;
  }

  // Récupère les clés aléatoires des questions d'un test.
  public io.reactivex.Single<kotlin.Result<List<Long>>> findRandomQuestionIds(long testId, int numIds) {
    QuestionDaoImpl dao = (QuestionDaoImpl) questionDao;
    // The joins reach questions of every group whose idTest matches. DISTINCT keeps a question
    // that sits in several groups once, and LIMIT caps the count: numIds 10 on a test with 4
    // questions yields 4 ids.
    androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ? ORDER BY RANDOM() LIMIT ?",
      2);
    statement.bindLong(1, testId);
    // numIds is bound as a long; SQLite treats a negative LIMIT as no limit.
    statement.bindLong(2, numIds);

    io.reactivex.Single single = androidx.room.RxRoom.createSingle(new RandomQuestionIdsQuery(dao, statement));
    io.reactivex.Single mapped = single.map(ListSuccessWrapper.INSTANCE);
    return mapped;
  }
}
