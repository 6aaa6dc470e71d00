/*
 * Decides whether each test mode is available, as two-argument functions from a QuestionRepository
 * and a TestConfig to a Single<Boolean>. The static block creates seven shared instances, one per
 * caseIndex, and later fields expose them again under per-mode names. Cases 0, 1 and 4–6 ignore
 * their arguments and emit true. Case 2 counts the configured test's questions with
 * incorrectAnswerMass above zero, and case 3 counts its starred questions. Each count then passes
 * through FirstEntityMapper, an IntegerUnwrapper and an IntToBooleanMapper to give the Boolean.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.db.dao.MistakeCountQuery;
import app.db.dao.StarredCountQuery;
import app.db.dao.QuestionDaoImpl;
import app.mapper.FirstEntityMapper;
import app.sync.QuestionRepository;
import app.sync.QuestionRepository;

import dev.talladex.testsuite.domain.args.TestConfig;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionFilterFactory extends Lambda<Single<Boolean>>
    implements Function2<QuestionRepository, TestConfig, Single<Boolean>> {

  public static final QuestionFilterFactory COUNT_MISTAKES;
  public static final QuestionFilterFactory COUNT_STARRED;
  public static final QuestionFilterFactory TRUE_DEFAULT_A;
  public static final QuestionFilterFactory TRUE_DEFAULT_B;
  public static final QuestionFilterFactory TRUE_PLACEHOLDER_A;
  public static final QuestionFilterFactory TRUE_PLACEHOLDER_B;
  public static final QuestionFilterFactory TRUE_PLACEHOLDER_C;
  /**
   * Chosen at construction and fixed; it selects the branch in invoke.
   */
  public final int caseIndex;

  @Override
  public final Single<Boolean> invoke(QuestionRepository p1, TestConfig p2) {
    Single available;
    QuestionRepository repository;
    TestConfig config;
    RoomSQLiteQuery query;
    Single singleCount;
    SingleMap singleIntCount;

    switch (caseIndex) {
      case 0:
        // Both arguments are unused in this branch, but a null still fails these checks.
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");

        available = Single.just(true);
        Intrinsics.checkNotNullExpressionValue(available, "Single.just(true)");

        return available;

      case 1:
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");

        available = Single.just(true);
        Intrinsics.checkNotNullExpressionValue(available, "Single.just(true)");

        // Unlike the other constant cases, this one breaks to the shared return at the end. It
        // yields the same Single.just(true).
        break;

      case 2:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // DISTINCT counts a question once even when it belongs to several groups of the same test.
        // The single placeholder is the test id bound below.
        query = RoomSQLiteQuery.acquire(
            /* sql = */ "SELECT COUNT(DISTINCT q.id) FROM question q"
                + " INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id"
                + " INNER JOIN `group` g ON g.id = mghmq.idGroup"
                + " WHERE g.idTest = ? AND incorrectAnswerMass > 0",
            /* argCount = */ 1);

        // Room placeholders count from 1, so index 1 binds the only placeholder.
        query.bindLong(/* index = */ 1, /* value = */ config.getTestId());

        // The casts require QuestionRepository with a QuestionDaoImpl dao. Any other
        // implementation throws ClassCastException.
        singleCount =
            RxRoom.createSingle(
                new MistakeCountQuery(
                    (QuestionDaoImpl) ((QuestionRepository) repository).questionDao,
                    /* query = */ query));

        Intrinsics.checkNotNullParameter(singleCount, "$this$mapIntListFirstOrNullToDomainSingle");

        // The mapping stages apply inside out when the Single emits. The raw result goes first
        // through FirstEntityMapper, then IntegerUnwrapper.MISTAKES_COUNT, then anyMistakes in the
        // outer SingleMap at the return.
        singleIntCount =
            new SingleMap(
                new SingleMap(
                    /* source = */ singleCount,
                    /* mapper = */ FirstEntityMapper.INSTANCE),
                /* mapper = */ IntegerUnwrapper.MISTAKES_COUNT);

        return new SingleMap(singleIntCount, IntToBooleanMapper.anyMistakes);

      case 3:
        repository = p1;
        config = p2;
        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // Same shape as the mistakes count, but filtered on isStarred = 1. It is unwrapped with
        // STARRED_COUNT and mapped with anyStarred instead.
        query = RoomSQLiteQuery.acquire(
            /* sql = */ "SELECT COUNT(DISTINCT q.id) FROM question q"
                + " INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id"
                + " INNER JOIN `group` g ON g.id = mghmq.idGroup"
                + " WHERE g.idTest = ? AND isStarred = 1",
            /* argCount = */ 1);

        // Bound the same way as case 2, from config.getTestId().
        query.bindLong(/* index = */ 1, /* value = */ config.getTestId());

        singleCount =
            RxRoom.createSingle(
                new StarredCountQuery(
                    (QuestionDaoImpl) ((QuestionRepository) repository).questionDao,
                    /* query = */ query));

        Intrinsics.checkNotNullParameter(singleCount, "$this$mapIntListFirstOrNullToDomainSingle");

        singleIntCount =
            new SingleMap(
                new SingleMap(
                    /* source = */ singleCount,
                    /* mapper = */ FirstEntityMapper.INSTANCE),
                /* mapper = */ IntegerUnwrapper.STARRED_COUNT);

        return new SingleMap(singleIntCount, IntToBooleanMapper.anyStarred);

      case 4:
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");

        available = Single.just(true);
        Intrinsics.checkNotNullExpressionValue(available, "Single.just(true)");

        return available;

      case 5:
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");

        available = Single.just(true);
        Intrinsics.checkNotNullExpressionValue(available, "Single.just(true)");

        return available;

      case 6:
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");

        available = Single.just(true);
        Intrinsics.checkNotNullExpressionValue(available, "Single.just(true)");

        return available;

      default:
        // Any caseIndex outside 0–6 throws NullPointerException.
        throw null;
    }

    // Reached only from case 1.
    return available;
  }

  public QuestionFilterFactory(int caseIndex) {
    // Arity 2 passed to Lambda matches the Function2 interface.
    super(2);
    this.caseIndex = caseIndex;
  }

  static {
    // Static initialisers run in textual order, so this block must stay above the alias fields
    // below. Placed after them, the aliases would copy null.
    TRUE_DEFAULT_A = new QuestionFilterFactory(0);
    TRUE_DEFAULT_B = new QuestionFilterFactory(1);

    COUNT_MISTAKES = new QuestionFilterFactory(2);
    COUNT_STARRED = new QuestionFilterFactory(3);

    TRUE_PLACEHOLDER_A = new QuestionFilterFactory(4);
    TRUE_PLACEHOLDER_B = new QuestionFilterFactory(5);
    TRUE_PLACEHOLDER_C = new QuestionFilterFactory(6);
  }

  // The names TestModeRegistry reads, one per mode kind in kind order.
  public static final kotlin.jvm.functions.Function2 firstStopwatchModeAvailability = TRUE_DEFAULT_A;
  public static final kotlin.jvm.functions.Function2 secondStopwatchModeAvailability = TRUE_DEFAULT_B;
  /**
   * The two untimed kinds are the only ones whose availability is read from the database. The
   * other five aliases always get true.
   */
  public static final kotlin.jvm.functions.Function2 firstUntimedModeAvailability = COUNT_MISTAKES;
  public static final kotlin.jvm.functions.Function2 secondUntimedModeAvailability = COUNT_STARRED;
  public static final kotlin.jvm.functions.Function2 countdownModeAvailability = TRUE_PLACEHOLDER_A;
  public static final kotlin.jvm.functions.Function2 simulatorAvailability = TRUE_PLACEHOLDER_B;
  public static final kotlin.jvm.functions.Function2 groupTrainingAvailability = TRUE_PLACEHOLDER_C;
}
