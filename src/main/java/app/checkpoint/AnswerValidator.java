/*
 * Builds, for the answer at questionIndex, a Single that emits the test mode's reaction, and
 * returns it without subscribing. The three failure checks read QuestionHistory at once inside
 * apply, so they see the answers as they stand when the upstream value arrives; only the
 * extra-question path does its work later. That path is one chain. A Room query finds the
 * question's group in the "topics" dimension on the io scheduler, and IdExtractor unwraps the id.
 * ExcludedQuestionIdsMapper then queries unseen questions of that group, the ids reach
 * IdListConsumer on the main thread, and TimePenaltyMapper produces the final value.
 * ExcludedQuestionIdsMapper receives this instance and reads its answers and questionRepository
 * fields.
 */
package app.checkpoint;

import app.config.QuestionSource;
import app.config.GroupSource;
import app.db.dao.FirstLongQueryCallable;
import app.db.dao.GroupDaoImpl;
import app.domain.Singleton;
import app.mapper.SuccessWrapper;
import app.sync.GroupRepository;
import app.test.model.mode.NoPenalty;
import app.test.model.mode.PrematureFailure;
import unnamed.IdListConsumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Decides after an answer whether the test ends early. An answer that is not wrong yields
 * NoPenalty. A wrong answer ends the test when any of three limits is broken: more than two wrong
 * answers in the range 0 to 19, two wrong answers inside one window of five, or any wrong answer in
 * the range 20 to 29. If none of these applies, it loads extra questions from the same topic group and
 * yields a TimePenalty.
 */
final public class AnswerValidator<T, R> implements io.reactivex.functions.Function {
    /**
     * Read here for answer states and question ids, and by ExcludedQuestionIdsMapper for the ids
     * it must leave out.
     */
    public final QuestionHistory answers;
    /**
     * Position of the answer just given; it indexes into answers for both isIncorrect and
     * getQuestionId.
     */
    public final int questionIndex;
    /**
     * Must be a GroupRepository, because the extra-question path casts it to that class.
     */
    public final GroupSource repository;
    /**
     * Read only by ExcludedQuestionIdsMapper, which casts it to QuestionRepository.
     */
    public final QuestionSource questionRepository;

    @Override
    public Object apply(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Singleton) o, "it");
        io.reactivex.Single single;
        // Only a wrong answer runs the checks, but they count over the whole history, so earlier
        // wrong answers count as well.
        if (this.answers.isIncorrect(this.questionIndex)) {
            // More than two wrong answers in the range 0 to 19 ends the test at once, before any
            // window is checked.
            if (this.answers.countIncorrectInRange(new kotlin.ranges.IntRange(0, 19)) > 2) {
                PrematureFailure failure = new PrematureFailure("\u0414\u043e\u043f\u0443\u0449\u0435\u043d\u043e 3 \u043e\u0448\u0438\u0431\u043a\u0438\n\u0432 \u0440\u0430\u0437\u043d\u044b\u0445 \u0442\u0435\u043c\u0430\u0445");
                single = new io.reactivex.internal.operators.single.SingleJust<>(failure);
            } else {
                QuestionHistory questionHistory = this.answers;
                // The window check walks positions 0 to 19 in blocks of five, on a local alias of
                // the history.
                kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, 19);
                Objects.requireNonNull(questionHistory);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(range, "range");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(range, "$this$windowed");
                // split the question indices into full windows of five
                ArrayList windows;
                // A random-access list is sliced by index, and any other range goes through the
                // library windowed call. Both keep only full windows, because partial windows are
                // off.
                if (range instanceof RandomAccess && range instanceof List) {
                    List indices = (List) range;
                    int size = indices.size();
                    int fullWindows = size / 5;
                    int partialWindow = size % 5 == 0 ? 0 : 1;
                    windows = new ArrayList<>(fullWindows + partialWindow);
                    for (int start = 0; start >= 0 && size > start; start += 5) {
                        int windowSize = size - start;
                        if (5 <= windowSize) {
                            windowSize = 5;
                        }
                        // Example with 22 indices: starts 0, 5, 10 and 15 give windows of five,
                        // but start 20 leaves only 2, so the loop stops and those two are never
                        // checked.
                        if (windowSize < 5) {
                            break;
                        }
                        ArrayList window = new ArrayList<>(windowSize);
                        for (int offset = 0; offset < windowSize; offset++) {
                            window.add(indices.get(offset + start));
                        }
                        windows.add(window);
                    }
                } else {
                    windows = new ArrayList<>();
                    Iterator rangeIterator = range.iterator();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rangeIterator, "iterator");
                    Iterator windowIterator;
                    // An empty range yields no windows and skips the windowed call.
                    if (!rangeIterator.hasNext()) {
                        windowIterator = kotlin.collections.EmptyIterator.INSTANCE;
                    } else {
                        Iterator block = kotlin.collections.CollectionsKt.windowed(range, 5, 5, false).iterator();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
                        windowIterator = block;
                    }
                    while (windowIterator.hasNext()) {
                        windows.add((List) windowIterator.next());
                    }
                }
                // largest number of wrong answers within a single window
                Iterator windowsIterator = windows.iterator();
                // The fixed range 0 to 19 gives four windows, so this branch is not reached; a
                // range of fewer than five positions would throw here.
                if (!windowsIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                // The first window seeds the maximum, and each later window replaces it when its
                // count is larger.
                List firstWindow = (List) windowsIterator.next();
                int maxWrong;
                if (firstWindow instanceof Collection && firstWindow.isEmpty()) {
                    maxWrong = 0;
                } else {
                    Iterator indexIterator = firstWindow.iterator();
                    maxWrong = 0;
                    while (indexIterator.hasNext()) {
                        int index = ((Number) indexIterator.next()).intValue();
                        // Only a result that is exactly Boolean.FALSE counts, so a null or true
                        // result is skipped. A count that goes negative means int overflow and
                        // throws.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(questionHistory.questions.get(index).answerState.result.correct, Boolean.FALSE) && ++maxWrong < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                while (windowsIterator.hasNext()) {
                    List window = (List) windowsIterator.next();
                    int wrong;
                    if (window instanceof Collection && window.isEmpty()) {
                        wrong = 0;
                    } else {
                        Iterator indexIterator = window.iterator();
                        wrong = 0;
                        while (indexIterator.hasNext()) {
                            int index = ((Number) indexIterator.next()).intValue();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(questionHistory.questions.get(index).answerState.result.correct, Boolean.FALSE) && ++wrong < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (maxWrong < wrong) {
                        maxWrong = wrong;
                    }
                }
                // Wrong answers at positions 3 and 4 share window 0 to 4 and fail here. Wrong
                // answers at 4 and 5 fall into different windows, give a maximum of one, and pass.
                // This check runs only after the first check allowed at most two wrong answers in
                // 0 to 19.
                if (maxWrong > 1) {
                    PrematureFailure failure = new PrematureFailure("\u0414\u043e\u043f\u0443\u0449\u0435\u043d\u043e 2 \u043e\u0448\u0438\u0431\u043a\u0438\n\u0432 \u043e\u0434\u043d\u043e\u0439 \u0442\u0435\u043c\u0435");
                    single = new io.reactivex.internal.operators.single.SingleJust<>(failure);
                } else if (this.answers.countIncorrectInRange(new kotlin.ranges.IntRange(20, 29)) > 0) {
                    PrematureFailure failure = new PrematureFailure("\u0414\u043e\u043f\u0443\u0449\u0435\u043d\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u0442\u0432\u0435\u0442\u0435\n\u043d\u0430 \u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u0432\u043e\u043f\u0440\u043e\u0441\u044b");
                    single = new io.reactivex.internal.operators.single.SingleJust<>(failure);
                } else {
                    // The value from getQuestionId is bound as the question id, to find the
                    // question's group in the "topics" dimension.
                    long questionId = this.answers.getQuestionId(this.questionIndex);
                    GroupSource groupSource = this.repository;
                    // The tag is compared as bytes: AppHelpers.textToBytes converts it, and it is
                    // bound with bindBlob.
                    byte[] tag = y0.f.c.b0.l.AppHelpers.textToBytes("topics");
                    GroupRepository groupRepository = (GroupRepository) groupSource;
                    Objects.requireNonNull(groupRepository);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "dimensionTag");
                    GroupDaoImpl dao = (GroupDaoImpl) groupRepository.groupDao;
                    Objects.requireNonNull(dao);
                    // Placeholder 1 takes the tag and placeholder 2 the question id, matching the
                    // two bind calls below.
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT g.id FROM 'group' g INNER JOIN many_group_has_many_question mghmq ON mghmq.idGroup = g.id INNER JOIN dimension d ON g.idDimension = d.id WHERE d.tag = ? AND mghmq.idQuestion = ?",
                            2);
                    query.bindBlob(1, tag);
                    query.bindLong(2, questionId);
                    // RxRoom runs the FirstLongQueryCallable only when the Single is subscribed,
                    // so apply itself never touches the database.
                    io.reactivex.Single groupSingle = androidx.room.RxRoom.createSingle(new FirstLongQueryCallable(dao, query));
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupSingle, "$this$mapDirectlyToDomainSingle");
                    SuccessWrapper successWrapper = SuccessWrapper.INSTANCE;
                    // SuccessWrapper wraps the id in a success Result, which IdExtractor unwraps
                    // two steps later.
                    io.reactivex.Single wrapped = new io.reactivex.internal.operators.single.SingleMap<>(groupSingle, successWrapper);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wrapped, "map { entities -> Result.success(entities) }");
                    // subscribeOn moves the query onto the io scheduler; the observeOn further
                    // down brings later steps back to the main thread.
                    io.reactivex.Single onIo = wrapped.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    IdExtractor idExtractor = IdExtractor.INSTANCE;
                    // For a failed Result, IdExtractor throws the stored exception, which turns
                    // into an error of the Single and skips the rest of the chain.
                    io.reactivex.internal.operators.single.SingleMap groupIdSingle = new io.reactivex.internal.operators.single.SingleMap<>(onIo, idExtractor);
                    // The group id feeds the exclusion query. IdListConsumer with code 0 sees the
                    // returned ids before the result is replaced by a TimePenalty of 300000.
                    ExcludedQuestionIdsMapper idsMapper = new ExcludedQuestionIdsMapper<>(this);
                    // The exclusion query's Single is flattened into the chain, and observeOn
                    // makes IdListConsumer and TimePenaltyMapper run on the Android main thread.
                    io.reactivex.Single idsSingle = new io.reactivex.internal.operators.single.SingleFlatMap<>(groupIdSingle, idsMapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    IdListConsumer consumer = new IdListConsumer<>(0, this);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess withSideEffect = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(idsSingle, consumer);
                    TimePenaltyMapper timePenaltyMapper = TimePenaltyMapper.INSTANCE;
                    single = new io.reactivex.internal.operators.single.SingleMap<>(withSideEffect, timePenaltyMapper);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "groupRepository\n        \u20260L)\n                    }");
                }
            }
        } else {
            // When the answer is not wrong, no query runs and the shared NoPenalty instance is
            // emitted.
            NoPenalty noop = NoPenalty.instance;
            single = new io.reactivex.internal.operators.single.SingleJust<>(noop);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.just(Watchdog.Action.Noop)");
        }
        // The returned Single is cold, so the extra-question lookup runs only when the caller
        // subscribes.
        return single;
    }

    public AnswerValidator(final QuestionHistory answers, final int questionIndex, final GroupSource repository, final QuestionSource questionRepository) {
        this.answers = answers;
        this.questionIndex = questionIndex;
        this.repository = repository;
        this.questionRepository = questionRepository;
    }
}
