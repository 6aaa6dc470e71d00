/*
 * Serves tests from a Room database and syncs them with a remote service. Both the test list and
 * single tests are fetched from the server, and mapper objects that receive this repository do the
 * storing. buildSyncCompletable clears the rows stored for one test, and SyncDepth decides whether
 * its stats and its test row go too. verifyMediaFile accepts a media name bundled in the assets,
 * or stored under the files directory with a name equal to its SHA-256 hex digest. logCounts
 * writes per-table row counts for a test through Timber.
 */
package app.sync;

import app.db.dao.AnswerDao;
import app.db.dao.DeleteOrphanDimensionsCallable;
import app.db.dao.MediaTypeDao;
import app.db.dao.ContentDao;
import app.db.dao.ContentTypeDao;
import app.db.dao.TextDao;
import app.db.dao.ContentDeleteByTestCallable;
import app.db.dao.MediaContainerDeleteByTestCallable;
import app.db.dao.AnswerDeleteByTestCallable;
import app.db.dao.DayTestStatsDeleteByTestCallable;
import app.db.dao.DimensionDaoImpl;
import app.db.dao.GroupDaoImpl;
import app.db.dao.GroupDao;
import app.db.dao.MediaContainerDao;
import app.db.dao.MediaDao;
import app.db.dao.MediaDeleteByTestCallable;
import app.db.dao.GroupQuestionDao;
import app.db.dao.DimensionDao;
import app.db.dao.TestDeleteTask;
import app.db.dao.VersionResetTask;
import app.db.dao.QuestionDeleteByTestTask;
import app.db.dao.GroupDeleteByTestTask;
import app.db.dao.TestDao;
import app.db.dao.DayTestStatsDao;
import app.db.dao.TestListQueryCallable;
import app.db.dao.QuestionDao;
import app.db.dao.QuestionDaoImpl;
import app.db.dao.GroupQuestionDeleteByTestCallable;
import app.db.dao.DeleteTextsByTestCallable;
import app.config.TestRepository;
import app.config.SourcedStatsConfig;
import app.domain.Test;
import timber.log.Timber;
import app.mapper.TestNotFoundMapper;
import app.mapper.TestSummaryToDomainMapper;
import app.remote.TestSuiteApi;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import dev.talladex.testsuite.db.TestSuiteRoomDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;

public final class TestSyncRepository implements TestRepository {

  public static final int DEFAULT_VALUE = 0;

  /**
   * The static helpers reach these DAOs through a repository argument, and the mappers built in
   * the instance methods receive this.
   */
  public final Context context;
  public final TestSuiteRoomDatabase database;
  public final TestSuiteApi testSuiteService;
  public final AnswerDao answerDao;
  public final ContentDao contentDao;
  public final ContentTypeDao contentTypeDao;
  public final DayTestStatsDao dayTestStatsDao;
  public final DimensionDao dimensionDao;
  public final GroupDao groupDao;
  public final GroupQuestionDao manyGroupHasManyQuestionDao;
  public final MediaContainerDao mediaContainerDao;
  public final MediaDao mediaDao;
  public final MediaTypeDao mediaTypeDao;
  public final QuestionDao questionDao;
  public final TestDao testDao;
  public final TextDao textDao;

  public TestSyncRepository(
    @NonNull Context context,
    @NonNull TestSuiteRoomDatabase testSuiteRoomDatabase,
    @NonNull TestSuiteApi testSuiteService,
    @NonNull AnswerDao answerDao,
    @NonNull ContentDao contentDao,
    @NonNull ContentTypeDao contentTypeDao,
    @NonNull DayTestStatsDao dayTestStatsDao,
    @NonNull DimensionDao dimensionDao,
    @NonNull GroupDao groupDao,
    @NonNull GroupQuestionDao manyGroupHasManyQuestionDao,
    @NonNull MediaContainerDao mediaContainerDao,
    @NonNull MediaDao mediaDao,
    @NonNull MediaTypeDao mediaTypeDao,
    @NonNull QuestionDao questionDao,
    @NonNull TestDao testDao,
    @NonNull TextDao textDao
  ) {
    this.context = context;
    this.database = testSuiteRoomDatabase;
    this.testSuiteService = testSuiteService;
    this.answerDao = answerDao;
    this.contentDao = contentDao;
    this.contentTypeDao = contentTypeDao;
    this.dayTestStatsDao = dayTestStatsDao;
    this.dimensionDao = dimensionDao;
    this.groupDao = groupDao;
    this.manyGroupHasManyQuestionDao = manyGroupHasManyQuestionDao;
    this.mediaContainerDao = mediaContainerDao;
    this.mediaDao = mediaDao;
    this.mediaTypeDao = mediaTypeDao;
    this.questionDao = questionDao;
    this.testDao = testDao;
    this.textDao = textDao;
  }

  /**
   * Checks that the requested media file is bundled in the assets. If not, checks that it is in
   * the files directory and that the hash of its contents equals its name.
   * @param repository
   * @param context
   * @param filename
   * @return true if the file is in the assets, or in the files directory with a matching hash
   */
  public static boolean verifyMediaFile(TestSyncRepository repository, Context context, String filename)
    throws IOException {
    // Any exception from opening the asset, not only a missing file, sends the check to the files
    // directory; an IOException from hashing there is not caught and reaches the caller.
    try {
      AssetManager assetManager = context.getAssets();

      InputStream input = assetManager.open("media/" + filename);
      // The stream is closed at once, because only the asset's presence is tested and its bytes
      // are never read.
      input.close();

      Timber.d("Assets check succeed for " + filename);
    } catch (Exception e) {
      Timber.d("Assets check fail for " + filename);

      File filesDir = context.getFilesDir();
      // The leading slash does not make the path absolute; File(parent, child) places media inside
      // filesDir, and mkdirs creates it when absent.
      File mediaDir = new File(filesDir, "/media/");
      mediaDir.mkdirs();
      File file = new File(mediaDir, filename);

      if (!file.exists()) {
        Timber.d("File does not exist for " + filename);
        return false;
      }

      // The name of a downloaded media file is the hex hash of its contents
      HashCode hc = Files.asByteSource(file).hash(Hashing.sha256());

      // Guava's HashCode.toString gives lowercase hex, so the name must be the exact 64-character
      // lowercase digest; an uppercase name or a name with an extension fails.
      if (!hc.toString().equals(filename)) {
        Timber.d("File hash does not match for " + filename);

        return false;
      }
    }

    return true;
  }

  /**
   * Only builds the deletes, and none runs until the Completable is subscribed. COMPLETE also
   * deletes the day stats and the test row. LITE and INCLUDE_STATS keep both and run
   * VersionResetTask instead.
   */
  public static Completable buildSyncCompletable(
    TestSyncRepository repository,
    long testId,
    SyncDepth syncDepth
  ) {
    // merge completes once every source completes and fails with the first error. The casts need
    // questionDao, dimensionDao and groupDao to be their Impl classes, or a ClassCastException is
    // thrown while this list is built. The orphan-dimension delete takes no test id.
    return Completable.merge(Arrays.asList(
      new CompletableFromCallable(new DeleteTextsByTestCallable(repository.textDao, testId)),
      new CompletableFromCallable(new MediaDeleteByTestCallable(repository.mediaDao, testId)),
      new CompletableFromCallable(new MediaContainerDeleteByTestCallable(repository.mediaContainerDao, testId)),
      new CompletableFromCallable(new ContentDeleteByTestCallable(repository.contentDao, testId)),
      new CompletableFromCallable(new AnswerDeleteByTestCallable(repository.answerDao, testId)),
      new CompletableFromCallable(new QuestionDeleteByTestTask((QuestionDaoImpl) repository.questionDao, testId)),
      new CompletableFromCallable(new GroupQuestionDeleteByTestCallable(repository.manyGroupHasManyQuestionDao, testId)),

      new CompletableFromCallable(new DeleteOrphanDimensionsCallable((DimensionDaoImpl) repository.dimensionDao)),
      new CompletableFromCallable(new GroupDeleteByTestTask((GroupDaoImpl) repository.groupDao, testId)),
      syncDepth == SyncDepth.COMPLETE
        ? new CompletableFromCallable(new DayTestStatsDeleteByTestCallable(repository.dayTestStatsDao, testId))
        : Completable.complete(),
      syncDepth == SyncDepth.COMPLETE
        ? new CompletableFromCallable(new TestDeleteTask(repository.testDao, testId))
        : new CompletableFromCallable(new VersionResetTask(repository.testDao, testId))
      ));
  }

  /**
   * Each line starts with prefix, so prefix "before" gives lines such as "before answer: 12"; the
   * queryCount counts block the calling thread.
   */
  public static void logCounts(TestSyncRepository repository, long testId, String prefix) {
    // Answers reach a test only through question, the link table and group; DISTINCT stops an
    // answer whose question sits in two groups of the test from counting twice.
    Timber.d(prefix + " answer: " + queryCount(
      repository.answerDao.database,
      "SELECT COUNT(DISTINCT a.id) FROM answer a INNER JOIN question q on a.idQuestion = q.id INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.idTest = ?",
      testId));
    Timber.d(prefix + " question: " + ((QuestionDaoImpl) repository.questionDao).countQuestions(testId));
    // group is quoted because it is an SQL keyword.
    Timber.d(prefix + " mghmq: " + queryCount(
      repository.manyGroupHasManyQuestionDao.database,
      "SELECT COUNT(mghmq.id) FROM many_group_has_many_question mghmq INNER JOIN 'group' g ON g.id = mghmq.idGroup INNER JOIN test t ON t.id = g.idTest WHERE t.id = ?",
      testId));
    Timber.d(prefix + " group: " + queryCount(
      ((GroupDaoImpl) repository.groupDao).database,
      "SELECT COUNT(id) FROM 'group' WHERE idTest = ?",
      testId));
    // A container's content can be a question's content, its hint content or an answer's content.
    // The OR join can reach one media row several ways, so DISTINCT counts it once.
    Timber.d(prefix + " media: " + queryCount(
      repository.mediaDao.database,
      "SELECT COUNT(DISTINCT m.id) FROM media m INNER JOIN media_container mc ON mc.id = m.idMediaContainer LEFT JOIN content c ON c.id = mc.idContent LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?",
      testId));
    Timber.d(prefix + " media_container: " + queryCount(
      repository.mediaContainerDao.database,
      "SELECT COUNT(DISTINCT mc.id) FROM media_container mc LEFT JOIN content c ON c.id = mc.idContent LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?",
      testId));
    // Follows the same content-to-test path as the media count, starting from text rows.
    Timber.d(prefix + " text: " + queryCount(
      repository.textDao.database,
      "SELECT COUNT(DISTINCT t.id) FROM text t LEFT JOIN content c ON c.id = t.idContent LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?",
      testId));
    // Content that no question reaches is dropped by the INNER JOIN on the link table, even though
    // the earlier joins are LEFT JOINs.
    Timber.d(prefix + " content: " + queryCount(
      repository.contentDao.database,
      "SELECT COUNT(DISTINCT c.id) FROM content c LEFT JOIN answer a ON a.idContent = c.id LEFT JOIN question q ON q.idContent = c.id OR q.idHintContent = c.id OR q.id = a.idQuestion INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN 'group' g ON g.id = mghmq.idGroup WHERE g.idTest = ?",
      testId));
  }

  // Runs a count query bound to the test id; 0 when there is no row
  private static int queryCount(RoomDatabase db, String sql, long testId) {
    // One bind argument, index 1; the statement comes from Room's shared pool, so it must be
    // released afterwards.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
    query.bindLong(1, testId);
    // Room throws here when called from inside a suspending transaction, since this query blocks.
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // COUNT yields one row even when nothing matches, so the 0 branch covers only an empty
      // cursor.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      // The finally block runs even when reading fails, so the cursor is closed and the query goes
      // back to the pool.
      cursor.close();
      query.release();
    }
  }

  @Override
  @NonNull
  public Single<Result<Test>> getTestById(long testId) {
    // TestNotFoundMapper turns an error into a value. The returned Single therefore succeeds with a
    // Result instead of erroring.
    Single testEntity = testDao.findById(testId);
    // onErrorReturn comes after map, so a failure while mapping the row also becomes a Result, not
    // just a failed lookup.
    Single result = testEntity
      .map(TestSummaryToDomainMapper.INSTANCE)
      .onErrorReturn(TestNotFoundMapper.INSTANCE);
    return result;
  }

  @Override
  @NonNull
  public Single<Result<List<Test>>> getAllTests(@NonNull SourcedStatsConfig config) {
    // The source is matched by its ordinal: 0 reads the local table, 1 throws
    // UnsupportedOperationException, and any other value throws NoWhenBranchMatchedException.
    int ordinal = config.source.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        throw new NoWhenBranchMatchedException();
      }
      // This is thrown by the call itself, not through the Single, so a caller sees it before
      // subscribing.
      throw new UnsupportedOperationException();
    }
    // The query has no bind arguments and reads every row of test.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test", 0);
    // RxRoom.createSingle runs the callable on subscription, and TestEntityMapper maps its result
    // using this repository and the config.
    Single result = RxRoom
      .createSingle(new TestListQueryCallable(testDao, query))
      .flatMap(new TestEntityMapper<>(this, config));
    return result;
  }

  /**
   * Fetches the server's test list and records it in table test (TestsSyncMapper): latest versions,
   * new tests, and tests the server no longer lists.
   */
  @Override
  @NonNull
  public Completable syncTests() {
    // An error from fetchTests fails the Completable, and TestsSyncMapper never runs.
    return testSuiteService.fetchTests().flatMapCompletable(new TestsSyncMapper<>(this));
  }

  /**
   * Downloads the test at its latest listed version and stores its content and media in one
   * transaction (SyncJob), then drops media files no row names.
   */
  @Override
  @NonNull
  public Completable syncTest(long testId) {
    // The version sent to the server comes from the locally stored test row, so the test must
    // already be stored locally.
    Single latestVersion = testDao.findById(testId).map(LatestVersionExtractor.INSTANCE);
    // Each step starts only after the one before succeeds: TestFetchMapper gets the version and
    // testId, and CompositeTestMapper the fetched result.
    return latestVersion
      .flatMap(new TestFetchMapper<>(this, testId))
      .flatMapCompletable(new CompositeTestMapper<>(this, testId));
  }
}
