package app.sync;

import app.config.CountDefaults;
import app.config.DimensionConfig;
import app.db.dao.MarkerDao;
import app.db.dao.ParentIdListCallable;
import app.db.dao.TestQueryDao;
import app.db.dao.TestQueryDaoImpl;
import app.db.dao.TestWithContentQuery;
import app.domain.Question;
import app.mapper.ListSuccessWrapper;

import java.util.List;

// Repository gestionnant les questions.
public final class QuestionRepository implements CountDefaults {
  public final TestQueryDao questionDao;
  public final MarkerDao groupDao;

  public QuestionRepository(TestQueryDao questionDao, MarkerDao groupDao) {
    this.questionDao = questionDao;
    this.groupDao = groupDao;
  }

  // Récupère une question depuis sa clef.
  public b1.b.m<d1.h<Question>> findQuestion(long key, DimensionConfig config) {
    // The cast requires questionDao to be a TestQueryDaoImpl; any other TestQueryDao
    // implementation throws ClassCastException here.
    TestQueryDaoImpl dao = (TestQueryDaoImpl) questionDao;
    // The declared argument count 1 matches the single placeholder, bound at index 1 just below.
    x0.w.v statement = x0.w.v.B("SELECT * FROM question WHERE id = ?", 1);
    statement.s(1, key);

    b1.b.m single = x0.w.x.a(new TestWithContentQuery(dao, statement))
      .a(new QuestionLoader<>(this, config))
      .d(QuestionDetailsWrapper.INSTANCE);
    return single;
  }

  // Récupère les clés aléatoires des questions d'un test.
  public b1.b.m<d1.h<List<Long>>> findRandomQuestionIds(long testId, int numIds) {
    TestQueryDaoImpl dao = (TestQueryDaoImpl) questionDao;
    // DISTINCT keeps a question linked to several groups of the same test from appearing twice.
    // Index 1 binds the test id and index 2 the LIMIT.
    x0.w.v statement = x0.w.v.B("SELECT DISTINCT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ? ORDER BY RANDOM() LIMIT ?",
      2);
    statement.s(1, testId);
    statement.s(2, numIds);

    b1.b.m single = x0.w.x.a(new ParentIdListCallable(dao, statement));
    b1.b.m mapped = single.d(ListSuccessWrapper.INSTANCE);
    return mapped;
  }
}
