package app.checkpoint;

import app.config.CountDefaults;
import app.config.GroupSource;
import app.db.dao.FirstLongQueryCallable;
import app.db.dao.GroupDao;
import app.domain.Singleton;
import app.mapper.SuccessWrapper;
import app.sync.GroupRepository;
import app.test.model.mode.NoPenalty;
import app.test.model.mode.PrematureFailure;
import unnamed.SignalConsumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Decides after an answer whether the test ends early. An unflagged answer yields NoPenalty. A
 * flagged answer ends the test when any of three limits is broken: more than two flagged answers
 * in the range 0 to 19, two wrong answers inside one window of five, or any flagged answer in the
 * range 20 to 29. If none of these applies, it loads extra questions from the same topic group and
 * yields a TimePenalty.
 */
final public class AnswerValidator<T, R> implements b1.b.t.d {
    public final QuestionFlags answers;
    public final int questionIndex;
    public final GroupSource repository;
    public final CountDefaults questionRepository;

    @Override
    public Object a(Object o) {
        d1.r.c.j.f((Singleton) o, "it");
        b1.b.m single;
        if (this.answers.isFlagged(this.questionIndex)) {
            // More than two flagged answers in the range 0 to 19 ends the test at once, before any
            // window is checked.
            if (this.answers.countFlaggedInRange(new d1.t.c(0, 19)) > 2) {
                PrematureFailure failure = new PrematureFailure("\u0414\u043e\u043f\u0443\u0449\u0435\u043d\u043e 3 \u043e\u0448\u0438\u0431\u043a\u0438\n\u0432 \u0440\u0430\u0437\u043d\u044b\u0445 \u0442\u0435\u043c\u0430\u0445");
                single = new b1.b.u.e.f.t<>(failure);
            } else {
                QuestionFlags questionFlags = this.answers;
                d1.t.a range = new d1.t.c(0, 19);
                Objects.requireNonNull(questionFlags);
                d1.r.c.j.f(range, "range");
                d1.r.c.j.f(range, "$this$windowed");
                // split the question indices into full windows of five
                ArrayList windows;
                if (range instanceof RandomAccess && range instanceof List) {
                    List indices = (List) range;
                    int size = indices.size();
                    // Example: 20 indices give room for 4 + 0 windows. With 22 indices, the
                    // trailing two would be dropped by the break below.
                    int fullWindows = size / 5;
                    int partialWindow = size % 5 == 0 ? 0 : 1;
                    windows = new ArrayList<>(fullWindows + partialWindow);
                    for (int start = 0; start >= 0 && size > start; start += 5) {
                        int windowSize = size - start;
                        if (5 <= windowSize) {
                            windowSize = 5;
                        }
                        // A window shorter than five ends the loop, so only full windows are ever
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
                    d1.r.c.j.f(rangeIterator, "iterator");
                    Iterator windowIterator;
                    if (!((d1.t.b) rangeIterator).f) {
                        windowIterator = d1.n.i.e;
                    } else {
                        d1.n.o block = new d1.n.o(5, 5, rangeIterator, false, false, null);
                        d1.r.c.j.f(block, "block");
                        d1.v.e sequenceIterator = new d1.v.e();
                        sequenceIterator.g = b1.b.w.a.p(block, sequenceIterator, sequenceIterator);
                        windowIterator = sequenceIterator;
                    }
                    while (windowIterator.hasNext()) {
                        windows.add((List) windowIterator.next());
                    }
                }
                // largest number of wrong answers within a single window
                Iterator windowsIterator = windows.iterator();
                // An empty window list throws NoSuchElementException, so the range must hold at
                // least five indices.
                if (!windowsIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                List firstWindow = (List) windowsIterator.next();
                int maxWrong;
                if (firstWindow instanceof Collection && firstWindow.isEmpty()) {
                    maxWrong = 0;
                } else {
                    Iterator indexIterator = firstWindow.iterator();
                    maxWrong = 0;
                    while (indexIterator.hasNext()) {
                        int index = ((Number) indexIterator.next()).intValue();
                        // Only an isCorrect of exactly FALSE counts as wrong. A null value does
                        // not count.
                        if (d1.r.c.j.b(questionFlags.questions.get(index).result.status.isCorrect, Boolean.FALSE) && ++maxWrong < 0) {
                            d1.n.g.u();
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
                            if (d1.r.c.j.b(questionFlags.questions.get(index).result.status.isCorrect, Boolean.FALSE) && ++wrong < 0) {
                                d1.n.g.u();
                                throw null;
                            }
                        }
                    }
                    if (maxWrong < wrong) {
                        maxWrong = wrong;
                    }
                }
                // Two wrong answers in any one window ends the test.
                if (maxWrong > 1) {
                    PrematureFailure failure = new PrematureFailure("\u0414\u043e\u043f\u0443\u0449\u0435\u043d\u043e 2 \u043e\u0448\u0438\u0431\u043a\u0438\n\u0432 \u043e\u0434\u043d\u043e\u0439 \u0442\u0435\u043c\u0435");
                    single = new b1.b.u.e.f.t<>(failure);
                } else if (this.answers.countFlaggedInRange(new d1.t.c(20, 29)) > 0) {
                    PrematureFailure failure = new PrematureFailure("\u0414\u043e\u043f\u0443\u0449\u0435\u043d\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u0442\u0432\u0435\u0442\u0435\n\u043d\u0430 \u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u0432\u043e\u043f\u0440\u043e\u0441\u044b");
                    single = new b1.b.u.e.f.t<>(failure);
                } else {
                    // The value from getTimestamp is bound as the question id, to find the
                    // question's group in the "topics" dimension.
                    long questionId = this.answers.getTimestamp(this.questionIndex);
                    GroupSource groupSource = this.repository;
                    byte[] tag = y0.f.c.b0.l.n.q("topics");
                    GroupRepository groupRepository = (GroupRepository) groupSource;
                    Objects.requireNonNull(groupRepository);
                    d1.r.c.j.f(tag, "dimensionTag");
                    GroupDao dao = (GroupDao) groupRepository.groupDao;
                    Objects.requireNonNull(dao);
                    x0.w.v query = x0.w.v.B("SELECT g.id FROM 'group' g INNER JOIN many_group_has_many_question mghmq ON mghmq.idGroup = g.id INNER JOIN dimension d ON g.idDimension = d.id WHERE d.tag = ? AND mghmq.idQuestion = ?",
                            2);
                    query.D(1, tag);
                    query.s(2, questionId);
                    b1.b.m groupSingle = x0.w.x.a(new FirstLongQueryCallable(dao, query));
                    d1.r.c.j.f(groupSingle, "$this$mapDirectlyToDomainSingle");
                    SuccessWrapper successWrapper = SuccessWrapper.INSTANCE;
                    b1.b.m wrapped = new b1.b.u.e.f.v<>(groupSingle, successWrapper);
                    d1.r.c.j.e(wrapped, "map { entities -> Result.success(entities) }");
                    b1.b.m onIo = wrapped.j(b1.b.x.i.c);
                    IdExtractor idExtractor = IdExtractor.INSTANCE;
                    b1.b.u.e.f.v groupIdSingle = new b1.b.u.e.f.v<>(onIo, idExtractor);
                    // The group id feeds the exclusion query. SignalConsumer with code 0 sees the
                    // returned ids before the result is replaced by a TimePenalty of 300000.
                    ExcludedQuestionIdsMapper idsMapper = new ExcludedQuestionIdsMapper<>(this);
                    b1.b.m idsSingle = new b1.b.u.e.f.m<>(groupIdSingle, idsMapper).e(b1.b.q.a.b.a());
                    SignalConsumer consumer = new SignalConsumer<>(0, this);
                    b1.b.u.e.f.j withSideEffect = new b1.b.u.e.f.j<>(idsSingle, consumer);
                    TimerStartMapper timerStartMapper = TimerStartMapper.INSTANCE;
                    single = new b1.b.u.e.f.v<>(withSideEffect, timerStartMapper);
                    d1.r.c.j.e(single, "groupRepository\n        \u20260L)\n                    }");
                }
            }
        } else {
            NoPenalty noop = NoPenalty.instance;
            single = new b1.b.u.e.f.t<>(noop);
            d1.r.c.j.e(single, "Single.just(Watchdog.Action.Noop)");
        }
        return single;
    }

    public AnswerValidator(final QuestionFlags answers, final int questionIndex, final GroupSource repository, final CountDefaults questionRepository) {
        this.answers = answers;
        this.questionIndex = questionIndex;
        this.repository = repository;
        this.questionRepository = questionRepository;
    }
}
