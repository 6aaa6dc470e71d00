/*
 * Receives a topic group id from AnswerValidator's chain and returns a Single of up to five
 * question ids from that group that are not yet in the test's history. It builds the SQL with one
 * placeholder per excluded id and binds the arguments in order. It then wraps the Room result list
 * in a success Result with ListSuccessWrapper. It reads the validator's answers and
 * questionRepository when apply runs, so the exclusion list reflects the history as it is when the
 * group id arrives.
 */
package app.checkpoint;

import app.config.QuestionSource;
import app.db.dao.GroupQuestionIdsExcludingQuery;
import app.db.dao.QuestionDaoImpl;
import app.mapper.ListSuccessWrapper;
import app.sync.QuestionRepository;
import app.test.state.QuestionState;

import java.util.ArrayList;
import java.util.Objects;

final public class ExcludedQuestionIdsMapper<T, R> implements io.reactivex.functions.Function {
    public final AnswerValidator validator;

    @Override
    public Object apply(Object o) {
        Long topicGroupId = (Long) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topicGroupId, "topicGroupId");
        QuestionSource countDefaults = this.validator.questionRepository;
        long longValue = topicGroupId;
        Iterable questions = this.validator.answers.questions;
        // Every question already in the history is excluded, so the extra questions are all new
        // ones.
        ArrayList excludeIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (QuestionState question : (Iterable<QuestionState>) questions) {
            excludeIds.add(Long.valueOf(question.questionId));
        }
        // The validator's repository must be a QuestionRepository, or this cast fails.
        QuestionRepository questionRepository = (QuestionRepository) countDefaults;
        Objects.requireNonNull(questionRepository);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(excludeIds, "excludeIds");
        QuestionDaoImpl dao = (QuestionDaoImpl) questionRepository.questionDao;
        Objects.requireNonNull(dao);
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT DISTINCT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id WHERE mghmq.idGroup = ");
        builder.append("?");
        builder.append(" AND q.id NOT IN (");
        int size = excludeIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") LIMIT ").append("?").toString();
        // argument 1 is the group id, the excluded ids follow, the limit comes last
        int index = 2;
        // Example: three excluded ids give NOT IN (?,?,?) and an argCount of 5, with the group id
        // at index 1, the ids at indices 2 to 4 and the limit at 5.
        int argCount = size + 2;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
        query.bindLong(1, longValue);
        for (Long id : (ArrayList<Long>) excludeIds) {
            // A boxed null id is bound as SQL NULL rather than unboxed.
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, id);
            }
            index++;
        }
        // The limit always takes the last index, so one call returns at most five questions.
        query.bindLong(argCount, 5);
        io.reactivex.Single idsSingle = androidx.room.RxRoom.createSingle(new GroupQuestionIdsExcludingQuery(dao, query));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idsSingle, "$this$mapListDirectlyToDomainSingle");
        io.reactivex.Single single = idsSingle.map(ListSuccessWrapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "map { entities -> Result.success(entities) }");
        return single;
    }

    public ExcludedQuestionIdsMapper(final AnswerValidator validator) {
        this.validator = validator;
    }
}
