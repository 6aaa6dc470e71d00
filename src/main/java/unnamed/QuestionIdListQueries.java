/*
 * Supplies lists of question ids for test modes, as two-argument functions from a
 * QuestionRepository and a TestConfig to a Single of Result<List<Long>>. The static block builds
 * six shared instances, one per caseIndex, and later fields re-expose them under per-mode names.
 * Cases 0 and 4 delegate to the repository's findRandomQuestionIds with a fixed size of 20. Cases
 * 1, 2, 3 and 5 run a Room query on the repository's QuestionDaoImpl and map the emitted list
 * through ListSuccessWrapper. Cases 1–3 filter by the config's test id, and case 5 by its group
 * id.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.db.dao.ShuffledQuestionIdsQuery;
import app.db.dao.GroupQuestionIdsQuery;
import app.db.dao.MistakeQuestionIdsQuery;
import app.db.dao.StarredQuestionIdsQuery;
import app.db.dao.QuestionDaoImpl;
import app.mapper.ListSuccessWrapper;
import app.sync.QuestionRepository;
import app.sync.QuestionRepository;

import dev.talladex.testsuite.domain.args.TestConfig;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionIdListQueries
    extends Lambda<Single<Result<? extends List<? extends Long>>>>
    implements Function2<QuestionRepository, TestConfig, Single<Result<? extends List<? extends Long>>>> {
  public static final QuestionIdListQueries STARRED_IDS;
  public static final QuestionIdListQueries RANDOM_ORDER_IDS;

  public static final QuestionIdListQueries ALL_IDS;

  public static final QuestionIdListQueries PAGED_IDS;
  public static final QuestionIdListQueries RECENT_IDS;
  public static final QuestionIdListQueries MISTAKES_SORTED_IDS;
  /**
   * Chosen at construction; only 0–5 are handled in invoke.
   */
  public final int caseIndex;

  @Override
  public final Single<Result<? extends List<? extends Long>>> invoke(QuestionRepository p1, TestConfig p2) {
    QuestionRepository repository;
    TestConfig config;

    RoomSQLiteQuery query;
    Single singleIds;
    ListSuccessWrapper listSuccessWrapper;
    SingleMap mapped;

    switch (caseIndex) {
      case 0:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // Returns the repository's Single with only a raw cast. The size 20 is fixed here and is
        // not taken from the config.
        return (Single) ((QuestionRepository) repository).findRandomQuestionIds(
            /* testId = */ config.getTestId(), /* size = */ 20);

      case 1:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // ORDER BY RANDOM() has SQLite shuffle all ids of the test on each run, so two
        // subscriptions may emit different orders. DISTINCT drops repeats from questions linked to
        // several groups.
        query = RoomSQLiteQuery.acquire(
            /* sql = */ "SELECT DISTINCT q.id FROM question q"
                + " INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id"
                + " INNER JOIN `group` g ON g.id = mghmq.idGroup"
                + " WHERE g.idTest = ? ORDER BY RANDOM()",
            /* argCount = */ 1);

        // Room placeholders count from 1, so index 1 binds the test id to the only placeholder.
        query.bindLong(/* index = */ 1, /* value = */ config.getTestId());

        // The casts require QuestionRepository with a QuestionDaoImpl dao. Other
        // implementations throw ClassCastException, and the same holds for the later cases.
        singleIds =
            RxRoom.createSingle(
                new ShuffledQuestionIdsQuery(
                    (QuestionDaoImpl) ((QuestionRepository) repository).questionDao,
                    /* query = */ query));

        Intrinsics.checkNotNullParameter(singleIds, "$this$mapListDirectlyToDomainSingle");

        // Each emitted list is mapped through ListSuccessWrapper to give the Result-typed value
        // that invoke declares.
        listSuccessWrapper = ListSuccessWrapper.INSTANCE;

        mapped =
            new SingleMap(
                /* source = */ singleIds,
                /* mapper = */ listSuccessWrapper);

        Intrinsics.checkNotNullExpressionValue(mapped, "map { entities -> Result.success(entities) }");

        // Breaks to the shared return of mapped, unlike cases 0 and 4, which return directly.
        break;

      case 2:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // Keeps only ids with incorrectAnswerMass above zero, largest first. For example, masses
        // 0, 2.5 and 1 give the 2.5 question, then the 1 question, and the 0 question is left out.
        query = RoomSQLiteQuery.acquire(
            /* sql = */ "SELECT DISTINCT q.id FROM question q"
                + " INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id"
                + " INNER JOIN `group` g ON g.id = mghmq.idGroup"
                + " WHERE g.idTest = ? AND incorrectAnswerMass > 0"
                + " ORDER BY incorrectAnswerMass DESC",
            /* argCount = */ 1);

        // Binds the test id exactly as case 1 does.
        query.bindLong(/* index = */ 1, /* value = */ config.getTestId());

        singleIds =
            RxRoom.createSingle(
                new MistakeQuestionIdsQuery(
                    (QuestionDaoImpl) ((QuestionRepository) repository).questionDao,
                    /* query = */ query));

        Intrinsics.checkNotNullParameter(singleIds, "$this$mapListDirectlyToDomainSingle");

        listSuccessWrapper = ListSuccessWrapper.INSTANCE;

        mapped =
            new SingleMap(
                /* source = */ singleIds,
                /* mapper = */ listSuccessWrapper);

        Intrinsics.checkNotNullExpressionValue(mapped, "map { entities -> Result.success(entities) }");

        break;

      case 3:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // Uses the same join as case 1 but keeps only isStarred = 1. It has no ORDER BY, so the
        // row order is whatever SQLite returns.
        query = RoomSQLiteQuery.acquire(
            /* sql = */ "SELECT DISTINCT q.id FROM question q"
                + " INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id"
                + " INNER JOIN `group` g ON g.id = mghmq.idGroup"
                + " WHERE g.idTest = ? AND isStarred = 1",
            /* argCount = */ 1);

        query.bindLong(/* index = */ 1, /* value = */ config.getTestId());

        singleIds =
            RxRoom.createSingle(
                new StarredQuestionIdsQuery(
                    (QuestionDaoImpl) ((QuestionRepository) repository).questionDao,
                    /* query = */ query));

        Intrinsics.checkNotNullParameter(singleIds, "$this$mapListDirectlyToDomainSingle");

        listSuccessWrapper = ListSuccessWrapper.INSTANCE;

        mapped =
            new SingleMap(
                /* source = */ singleIds,
                /* mapper = */ listSuccessWrapper);

        Intrinsics.checkNotNullExpressionValue(mapped, "map { entities -> Result.success(entities) }");

        break;

      case 4:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // Identical to case 0: a separate call asks the repository for 20 random ids of the same
        // test.
        return (Single) ((QuestionRepository) repository).findRandomQuestionIds(
            /* testId = */ config.getTestId(), /* size = */ 20);

      case 5:
        repository = p1;
        config = p2;

        Intrinsics.checkNotNullParameter(repository, "questionRepository");
        Intrinsics.checkNotNullParameter(config, "testConfig");

        // The only query that skips the group table. It filters the join table by group id
        // directly, so it binds config.getGroupId() instead of the test id.
        query = RoomSQLiteQuery.acquire(
                /* sql = */ "SELECT DISTINCT q.id FROM question q"
                        + " INNER JOIN many_group_has_many_question mghmq"
                        + " ON mghmq.idQuestion = q.id WHERE mghmq.idGroup = ?",
                /* argCount = */ 1);

        query.bindLong(/* index = */ 1, /* value = */ config.getGroupId());

        singleIds =
            RxRoom.createSingle(
                new GroupQuestionIdsQuery(
                    (QuestionDaoImpl) ((QuestionRepository) repository).questionDao,
                    /* query = */ query));

        Intrinsics.checkNotNullParameter(singleIds, "$this$mapListDirectlyToDomainSingle");

        listSuccessWrapper = ListSuccessWrapper.INSTANCE;

        mapped =
            new SingleMap(
                /* source = */ singleIds,
                /* mapper = */ listSuccessWrapper);

        Intrinsics.checkNotNullExpressionValue(mapped, "map { entities -> Result.success(entities) }");

        break;

      default:
        // Any other caseIndex throws NullPointerException.
        throw null;
    }

    return mapped;
  }

  public QuestionIdListQueries(int caseIndex) {
    // Arity 2 passed to Lambda matches the Function2 interface.
    super(2);
    this.caseIndex = caseIndex;
  }

  static {
    // These assignments must stay above the alias fields below. Static initialisers run in textual
    // order, so the aliases would otherwise copy null.
    RANDOM_ORDER_IDS = new QuestionIdListQueries(0);
    ALL_IDS = new QuestionIdListQueries(1);
    MISTAKES_SORTED_IDS = new QuestionIdListQueries(2);
    STARRED_IDS = new QuestionIdListQueries(3);
    RECENT_IDS = new QuestionIdListQueries(4);
    PAGED_IDS = new QuestionIdListQueries(5);
  }

  // The names TestModeRegistry reads, one per mode kind in kind order (the simulator has its own).
  public static final QuestionIdListQueries firstStopwatchModeIds = RANDOM_ORDER_IDS;
  public static final QuestionIdListQueries secondStopwatchModeIds = ALL_IDS;
  public static final QuestionIdListQueries firstUntimedModeIds = MISTAKES_SORTED_IDS;
  public static final QuestionIdListQueries secondUntimedModeIds = STARRED_IDS;
  public static final QuestionIdListQueries countdownModeIds = RECENT_IDS;
  /**
   * groupTrainingIds is the only alias bound to a group-id query; every other alias keys on the
   * test id.
   */
  public static final QuestionIdListQueries groupTrainingIds = PAGED_IDS;
}
