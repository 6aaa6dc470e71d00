/*
 * Maps the Result of a dimension lookup to a Single of question ids. On success it queries every
 * distinct question of one randomly chosen group that belongs to this dimension and to the
 * configured test. On failure it emits the same failure again without touching the database. The
 * output is a boxed Result list either way, so later code checks for success instead of catching
 * errors.
 */
package app.checkpoint;

import app.config.QuestionSource;
import app.db.dao.RandomGroupQuestionIdsQuery;
import app.db.dao.QuestionDaoImpl;
import app.domain.Dimension;
import app.mapper.ListSuccessWrapper;
import app.sync.QuestionRepository;
import dev.talladex.testsuite.domain.args.TestConfig;

import java.util.Objects;

final public class RandomQuestionLoader<T, R> implements io.reactivex.functions.Function {
    public final QuestionSource questionRepository;
    public final TestConfig testConfig;

    @Override
    public Object apply(Object obj) {
        Object value = app.mapper.Results.unbox(obj);
        Throwable failure = app.mapper.Results.exceptionOrNull(value);
        io.reactivex.Single single;
        // A null exception means the Result holds a Dimension.
        if (failure == null) {
            Dimension dimension = (Dimension) value;
            QuestionSource repository = this.questionRepository;
            long testId = testConfig.getTestId();
            long dimensionId = dimension.id;
            QuestionDaoImpl dao = (QuestionDaoImpl) ((QuestionRepository) repository).questionDao;
            Objects.requireNonNull(dao);
            // ORDER BY RANDOM() LIMIT 1 in the subquery picks a single group, so repeated calls
            // can return different question sets; when no group matches, the query finds no rows.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT q.id FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.id IN (SELECT g.id FROM `group` g WHERE g.idDimension = ? AND g.idTest = ? ORDER BY RANDOM() LIMIT 1)",
                    2);
            query.bindLong(1, dimensionId);
            query.bindLong(2, testId);
            io.reactivex.Single idsSingle = androidx.room.RxRoom.createSingle(new RandomGroupQuestionIdsQuery(dao, query));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idsSingle, "$this$mapListDirectlyToDomainSingle");
            single = idsSingle.map(ListSuccessWrapper.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "map { entities -> Result.success(entities) }");
        } else {
            // The failure is rebuilt as a Result, so the output type matches the success branch.
            Object failureValue = kotlin.ResultKt.createFailure(failure);
            Object result = app.mapper.Results.box(failureValue);
            single = new io.reactivex.internal.operators.single.SingleJust<>(result);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.just(Result.failure(it))");
        }
        return single;
    }

    public RandomQuestionLoader(final QuestionSource questionRepository, final TestConfig testConfig) {
        this.questionRepository = questionRepository;
        this.testConfig = testConfig;
    }
}
