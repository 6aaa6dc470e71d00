package app.checkpoint;

import app.config.CountDefaults;
import app.db.dao.MediaIdListCallable;
import app.db.dao.TestQueryDaoImpl;
import app.domain.Dimension;
import app.mapper.ListSuccessWrapper;
import app.sync.QuestionRepository;
import dev.talladex.testsuite.domain.args.TestConfig;

import java.util.Objects;

/**
 * Maps the dimension result from the tag lookup to the ids of questions in one randomly chosen
 * group of that dimension for the configured test.
 */
final public class RandomQuestionLoader<T, R> implements b1.b.t.d {
    public final CountDefaults questionRepository;
    public final TestConfig testConfig;

    @Override
    public Object a(Object obj) {
        Object value = ((d1.h) obj).e;
        Throwable failure = d1.h.a(value);
        b1.b.m single;
        // A failed lookup is passed on as a failed result without touching the database.
        if (failure == null) {
            Dimension dimension = (Dimension) value;
            CountDefaults repository = this.questionRepository;
            long testId = testConfig.getTestId();
            long dimensionId = dimension.id;
            TestQueryDaoImpl dao = (TestQueryDaoImpl) ((QuestionRepository) repository).questionDao;
            Objects.requireNonNull(dao);
            // The subquery picks a single group at random, so two calls can return different
            // question sets. DISTINCT drops ids linked to that group more than once.
            x0.w.v query = x0.w.v.B("SELECT DISTINCT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.id IN (SELECT g.id FROM `group` g WHERE g.idDimension = ? AND g.idTest = ? ORDER BY RANDOM() LIMIT 1)",
                    2);
            // Bind order matches the placeholders: dimension id first, then test id.
            query.s(1, dimensionId);
            query.s(2, testId);
            b1.b.m idsSingle = x0.w.x.a(new MediaIdListCallable(dao, query));
            d1.r.c.j.f(idsSingle, "$this$mapListDirectlyToDomainSingle");
            single = idsSingle.d(ListSuccessWrapper.INSTANCE);
            d1.r.c.j.e(single, "map { entities -> Result.success(entities) }");
        } else {
            Object failureValue = b1.b.w.a.q(failure);
            d1.h result = new d1.h<>(failureValue);
            single = new b1.b.u.e.f.t<>(result);
            d1.r.c.j.e(single, "Single.just(Result.failure(it))");
        }
        return single;
    }

    public RandomQuestionLoader(final CountDefaults questionRepository, final TestConfig testConfig) {
        this.questionRepository = questionRepository;
        this.testConfig = testConfig;
    }
}
