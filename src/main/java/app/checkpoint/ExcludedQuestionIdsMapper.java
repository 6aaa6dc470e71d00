package app.checkpoint;

import app.config.CountDefaults;
import app.db.dao.ContentIdListCallable;
import app.db.dao.TestQueryDaoImpl;
import app.mapper.ListSuccessWrapper;
import app.sync.QuestionRepository;
import app.test.state.QuestionState;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Given a topic group id, fetches up to five question ids from that group that are not among the
 * questions already held in the answers.
 */
final public class ExcludedQuestionIdsMapper<T, R> implements b1.b.t.d {
    public final AnswerValidator validator;

    @Override
    public Object a(Object o) {
        Long topicGroupId = (Long) o;
        d1.r.c.j.f(topicGroupId, "topicGroupId");
        CountDefaults countDefaults = this.validator.questionRepository;
        long longValue = topicGroupId;
        Iterable questions = this.validator.answers.questions;
        // Adds one id per question state, in order. Duplicates are kept and only repeat an
        // argument.
        ArrayList excludeIds = new ArrayList<>(b1.b.w.a.m(questions, 10));
        for (QuestionState question : (Iterable<QuestionState>) questions) {
            excludeIds.add(Long.valueOf(question.questionId));
        }
        QuestionRepository questionRepository = (QuestionRepository) countDefaults;
        Objects.requireNonNull(questionRepository);
        d1.r.c.j.f(excludeIds, "excludeIds");
        TestQueryDaoImpl dao = (TestQueryDaoImpl) questionRepository.questionDao;
        Objects.requireNonNull(dao);
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT DISTINCT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id WHERE mghmq.idGroup = ");
        builder.append("?");
        builder.append(" AND q.id NOT IN (");
        int size = excludeIds.size();
        x0.w.c0.c.a(builder, size);
        String sql = builder.append(") LIMIT ").append("?").toString();
        // argument 1 is the group id, the excluded ids follow, the limit comes last
        int index = 2;
        // Example: three excluded ids give 5 arguments. The group id goes at 1, the ids at 2 to 4,
        // and the limit at 5.
        int argCount = size + 2;
        x0.w.v query = x0.w.v.B(sql, argCount);
        query.s(1, longValue);
        for (Long id : (ArrayList<Long>) excludeIds) {
            // Null ids take their own branch, so every later id still lands on its own index.
            if (id == null) {
                query.E(index);
            } else {
                query.s(index, id);
            }
            index++;
        }
        // At most five questions are returned. The limit is always bound as the last argument.
        query.s(argCount, 5);
        b1.b.m idsSingle = x0.w.x.a(new ContentIdListCallable(dao, query));
        d1.r.c.j.f(idsSingle, "$this$mapListDirectlyToDomainSingle");
        b1.b.m single = idsSingle.d(ListSuccessWrapper.INSTANCE);
        d1.r.c.j.e(single, "map { entities -> Result.success(entities) }");
        return single;
    }

    public ExcludedQuestionIdsMapper(final AnswerValidator validator) {
        this.validator = validator;
    }
}
