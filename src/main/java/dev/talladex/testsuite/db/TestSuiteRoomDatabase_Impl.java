/*
 * Defines a thirteen-table SQLite schema for Room, checks that an existing file still matches it,
 * and hands out one lazily built DAO per type. The open helper returned by createOpenHelper drives
 * the inner delegate: createAllTables builds a new file, onValidateSchema compares each table on
 * disk against the expected layout, and onOpen switches on foreign keys and starts the
 * invalidation tracker before user callbacks run. createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker each repeat the same thirteen
 * table names, so a table added in one place must be added in all of them. The DAO getters share
 * this instance as their lock and cache each DAO in a volatile field.
 */
package dev.talladex.testsuite.db;

import app.db.dao.DimensionDao;
import app.db.dao.MediaContainerDao;
import app.db.dao.AnswerDao;
import app.db.dao.DimensionDaoImpl;
import app.db.dao.TestDao;
import app.db.dao.ContentDao;
import app.db.dao.GroupDao;
import app.db.dao.MediaDao;
import app.db.dao.ContentTypeDao;
import app.db.dao.MediaTypeDao;
import app.db.dao.QuestionDaoImpl;
import app.db.dao.QuestionDao;
import app.db.dao.TextDao;
import app.db.dao.GroupDaoImpl;
import app.db.dao.GroupQuestionDao;
import app.db.dao.DayTestStatsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each DAO getter below builds its DAO with this instance as the constructor argument, and the
 * type-converter map lists the same thirteen DAO types.
 */
public final class TestSuiteRoomDatabase_Impl extends TestSuiteRoomDatabase {
  /**
   * Each DAO field starts null and is set at most once, by its getter, while holding the lock on
   * this instance. It is volatile so that a thread reading it outside the lock sees a fully built
   * object rather than a half-initialised one.
   */
  public volatile AnswerDao _answerDao;

  public volatile ContentDao _contentDao;

  public volatile ContentTypeDao _contentTypeDao;

  public volatile DimensionDao _dimensionDao;

  public volatile DayTestStatsDao _dayTestStatsDao;

  public volatile GroupDao _groupDao;

  public volatile GroupQuestionDao _groupQuestionDao;

  public volatile MediaContainerDao _mediaContainerDao;

  public volatile MediaDao _mediaDao;

  public volatile MediaTypeDao _mediaTypeDao;

  public volatile QuestionDao _questionDao;

  /**
   * Like the other DAO fields, this is written only inside its getter's synchronized block.
   * Nothing clears it again.
   */
  public volatile TestDao _testDao;

  public volatile TextDao _textDao;

  /**
   * Wraps the schema delegate in a RoomOpenHelper and asks the configured factory for the real
   * SQLite open helper. The RoomOpenHelper is installed as the open callback, so its create, open,
   * migrate and validate hooks run whenever the underlying file is opened.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version argument is 3, and the stored version is compared against it on open.
    // The first hash string after the delegate is the expected identity hash and must stay equal
    // to the one written into room_master_table in createAllTables. The second string is a further
    // hash that RoomOpenHelper also accepts when checking an existing file.
    final RoomOpenHelper _helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Identifiers are quoted in backticks because names such as index and group are SQL
        // keywords. Both answer keys are DEFERRABLE INITIALLY DEFERRED, so an answer row may be
        // inserted before its content or question row, as long as both exist when the transaction
        // commits.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `index` INTEGER NOT NULL, `idContent` INTEGER NOT NULL, `idQuestion` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idQuestion`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // Every foreign-key column gets its own non-unique index, and onValidateSchema expects
        // each one by exact name. Renaming or removing an index here without changing the
        // validation set makes the file fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_idContent` ON `answer` (`idContent`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_idQuestion` ON `answer` (`idQuestion`)");
        // This reference has no DEFERRABLE clause, so with foreign keys on, the content_type row
        // must already exist at the moment a content row is inserted or updated, even inside a
        // transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `idContentType` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContentType`) REFERENCES `content_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_idContentType` ON `content` (`idContentType`)");
        // No references and no indexes, so content_type rows can be written before anything else.
        // type is a NOT NULL BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_type` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `type` BLOB NOT NULL, PRIMARY KEY(`id`))");
        // The composite primary key allows at most one row per (epochDay, idTest) pair. Writing a
        // second row for the same day and test conflicts with the existing one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_test_stats` (`epochDay` INTEGER NOT NULL, `idTest` INTEGER NOT NULL, `correctAnswersCount` INTEGER NOT NULL, `incorrectAnswersCount` INTEGER NOT NULL, PRIMARY KEY(`epochDay`, `idTest`), FOREIGN KEY(`idTest`) REFERENCES `test`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_day_test_stats_idTest` ON `day_test_stats` (`idTest`)");
        // dimension has no foreign keys. name and tag are both NOT NULL BLOBs, and columnCount is
        // a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dimension` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `name` BLOB NOT NULL, `tag` BLOB NOT NULL, `columnCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // group depends on both test and dimension. Both references are deferred, so the group,
        // test and dimension rows may be written in any order within one transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `name` BLOB NOT NULL, `index` INTEGER NOT NULL, `idTest` INTEGER NOT NULL, `idDimension` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idTest`) REFERENCES `test`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idDimension`) REFERENCES `dimension`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_idTest` ON `group` (`idTest`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_idDimension` ON `group` (`idDimension`)");
        // A link table with its own id key. No unique index covers (idGroup, idQuestion), so the
        // schema alone lets the same pair appear in more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `many_group_has_many_question` (`id` INTEGER NOT NULL, `idGroup` INTEGER NOT NULL, `idQuestion` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idGroup`) REFERENCES `group`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idQuestion`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_many_group_has_many_question_idGroup` ON `many_group_has_many_question` (`idGroup`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_many_group_has_many_question_idQuestion` ON `many_group_has_many_question` (`idQuestion`)");
        // media_container has only an id and a deferred reference to content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_container` (`id` INTEGER NOT NULL, `idContent` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_container_idContent` ON `media_container` (`idContent`)");
        // The two keys behave differently. The media_type reference is checked immediately, so the
        // type row must already exist, but the media_container reference is deferred, so the
        // container may be inserted later in the same transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `hash` BLOB NOT NULL, `idMediaType` INTEGER NOT NULL, `idMediaContainer` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idMediaType`) REFERENCES `media_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`idMediaContainer`) REFERENCES `media_container`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_idMediaType` ON `media` (`idMediaType`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_idMediaContainer` ON `media` (`idMediaContainer`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_type` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `type` BLOB NOT NULL, PRIMARY KEY(`id`))");
        // idHintContent is the only nullable key column. SQLite skips the foreign-key check when
        // it is null, so a question without a hint is allowed. Both idContent and idHintContent
        // point at content. The two mass columns are REAL and NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `idContent` INTEGER NOT NULL, `idHintContent` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `index` INTEGER NOT NULL, `correctAnswerMass` REAL NOT NULL, `incorrectAnswerMass` REAL NOT NULL, `isStarred` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idHintContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_idContent` ON `question` (`idContent`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_question_idHintContent` ON `question` (`idHintContent`)");
        // The timestamp columns here are spelled createAt and updateAt, and validation compares
        // names exactly as written. tag is TEXT here, while most other string-like columns in this
        // schema are BLOB. test has no foreign keys or indexes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test` (`id` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `latestVersion` INTEGER, `isExplicitlyFeaturedForStats` INTEGER, `createAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `title` BLOB NOT NULL, `description` BLOB, `tag` TEXT, `priority` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`id`))");
        // body is a NOT NULL BLOB, and idContent is a deferred reference to content with its own
        // index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `text` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `body` BLOB NOT NULL, `idContent` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_text_idContent` ON `text` (`idContent`)");
        // room_master_table is not an entity table. RoomOpenHelper reads it on later opens to
        // check that the file was built for this same schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, even if this statement runs
        // again. The hash written here must change together with the expected hash passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab15917d9b02a9bf5d08b0c707f9c92a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `answer`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `content_type`");
        _db.execSQL("DROP TABLE IF EXISTS `day_test_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `dimension`");
        _db.execSQL("DROP TABLE IF EXISTS `group`");
        _db.execSQL("DROP TABLE IF EXISTS `many_group_has_many_question`");
        _db.execSQL("DROP TABLE IF EXISTS `media_container`");
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `media_type`");
        _db.execSQL("DROP TABLE IF EXISTS `question`");
        _db.execSQL("DROP TABLE IF EXISTS `test`");
        _db.execSQL("DROP TABLE IF EXISTS `text`");
        if (mCallbacks != null) {
          // Only checks that every registered callback is non-null.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Only checks that every registered callback is non-null.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity of 7 equals the table's column count. Column arguments are the name,
        // the declared type, the not-null flag, the primary-key position (0 when the column is not
        // part of the key) and the default value, which is null for every column here.
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(7);
        _columnsAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnswer.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsAnswer.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsAnswer.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0, null, 1));
        _columnsAnswer.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsAnswer.put("idContent", new TableInfo.Column("idContent", "INTEGER", true, 0, null, 1));
        _columnsAnswer.put("idQuestion", new TableInfo.Column("idQuestion", "INTEGER", true, 0, null, 1));
        // A foreign-key entry records the referenced table, the update and delete actions, and the
        // column lists. The DEFERRABLE clause is not part of this record, so it plays no part in
        // the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAnswer.add(new TableInfo.ForeignKey("content", "NO ACTION", "NO ACTION", Arrays.asList("idContent"), Arrays.asList("id")));
        _foreignKeysAnswer.add(new TableInfo.ForeignKey("question", "NO ACTION", "NO ACTION", Arrays.asList("idQuestion"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(2);
        // Index entries give the name, a uniqueness flag and the columns. false matches the plain,
        // non-unique CREATE INDEX statements.
        _indicesAnswer.add(new TableInfo.Index("index_answer_idContent", false, Arrays.asList("idContent")));
        _indicesAnswer.add(new TableInfo.Index("index_answer_idQuestion", false, Arrays.asList("idQuestion")));
        final TableInfo _infoAnswer = new TableInfo("answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
        final TableInfo _existingAnswer = TableInfo.read(_db, "answer");
        // The comparison also fails when the table is missing from the file altogether, because
        // the found side then has no columns.
        if (! _infoAnswer.equals(_existingAnswer)) {
          // The message gives the table name, then the entity class in parentheses, then both
          // layouts, which is what shows up when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "answer(dev.talladex.testsuite.db.entity.AnswerEntity).\n"
                  + " Expected:\n" + _infoAnswer + "\n"
                  + " Found:\n" + _existingAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(4);
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContent.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsContent.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsContent.put("idContentType", new TableInfo.Column("idContentType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContent.add(new TableInfo.ForeignKey("content_type", "NO ACTION", "NO ACTION", Arrays.asList("idContentType"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(1);
        _indicesContent.add(new TableInfo.Index("index_content_idContentType", false, Arrays.asList("idContentType")));
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "content(dev.talladex.testsuite.db.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        final HashMap<String, TableInfo.Column> _columnsContentType = new HashMap<String, TableInfo.Column>(4);
        _columnsContentType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContentType.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsContentType.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsContentType.put("type", new TableInfo.Column("type", "BLOB", true, 0, null, 1));
        // content_type has no references or indexes, so both expected sets are created empty with
        // capacity 0.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentType = new TableInfo("content_type", _columnsContentType, _foreignKeysContentType, _indicesContentType);
        final TableInfo _existingContentType = TableInfo.read(_db, "content_type");
        if (! _infoContentType.equals(_existingContentType)) {
          return new RoomOpenHelper.ValidationResult(false, "content_type(dev.talladex.testsuite.db.entity.ContentTypeEntity).\n"
                  + " Expected:\n" + _infoContentType + "\n"
                  + " Found:\n" + _existingContentType);
        }
        final HashMap<String, TableInfo.Column> _columnsDayTestStats = new HashMap<String, TableInfo.Column>(4);
        // Worked example of the composite key: epochDay has primary-key position 1 and idTest
        // position 2, matching PRIMARY KEY(`epochDay`, `idTest`). Swapping the column order in
        // that clause would swap these positions and fail validation.
        _columnsDayTestStats.put("epochDay", new TableInfo.Column("epochDay", "INTEGER", true, 1, null, 1));
        _columnsDayTestStats.put("idTest", new TableInfo.Column("idTest", "INTEGER", true, 2, null, 1));
        _columnsDayTestStats.put("correctAnswersCount", new TableInfo.Column("correctAnswersCount", "INTEGER", true, 0, null, 1));
        _columnsDayTestStats.put("incorrectAnswersCount", new TableInfo.Column("incorrectAnswersCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayTestStats = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDayTestStats.add(new TableInfo.ForeignKey("test", "NO ACTION", "NO ACTION", Arrays.asList("idTest"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDayTestStats = new HashSet<TableInfo.Index>(1);
        _indicesDayTestStats.add(new TableInfo.Index("index_day_test_stats_idTest", false, Arrays.asList("idTest")));
        final TableInfo _infoDayTestStats = new TableInfo("day_test_stats", _columnsDayTestStats, _foreignKeysDayTestStats, _indicesDayTestStats);
        final TableInfo _existingDayTestStats = TableInfo.read(_db, "day_test_stats");
        if (! _infoDayTestStats.equals(_existingDayTestStats)) {
          return new RoomOpenHelper.ValidationResult(false, "day_test_stats(dev.talladex.testsuite.db.entity.DayTestStatsEntity).\n"
                  + " Expected:\n" + _infoDayTestStats + "\n"
                  + " Found:\n" + _existingDayTestStats);
        }
        final HashMap<String, TableInfo.Column> _columnsDimension = new HashMap<String, TableInfo.Column>(6);
        _columnsDimension.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDimension.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsDimension.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsDimension.put("name", new TableInfo.Column("name", "BLOB", true, 0, null, 1));
        _columnsDimension.put("tag", new TableInfo.Column("tag", "BLOB", true, 0, null, 1));
        _columnsDimension.put("columnCount", new TableInfo.Column("columnCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDimension = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDimension = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDimension = new TableInfo("dimension", _columnsDimension, _foreignKeysDimension, _indicesDimension);
        final TableInfo _existingDimension = TableInfo.read(_db, "dimension");
        if (! _infoDimension.equals(_existingDimension)) {
          return new RoomOpenHelper.ValidationResult(false, "dimension(dev.talladex.testsuite.db.entity.DimensionEntity).\n"
                  + " Expected:\n" + _infoDimension + "\n"
                  + " Found:\n" + _existingDimension);
        }
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGroup.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("name", new TableInfo.Column("name", "BLOB", true, 0, null, 1));
        _columnsGroup.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("idTest", new TableInfo.Column("idTest", "INTEGER", true, 0, null, 1));
        _columnsGroup.put("idDimension", new TableInfo.Column("idDimension", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysGroup.add(new TableInfo.ForeignKey("test", "NO ACTION", "NO ACTION", Arrays.asList("idTest"), Arrays.asList("id")));
        _foreignKeysGroup.add(new TableInfo.ForeignKey("dimension", "NO ACTION", "NO ACTION", Arrays.asList("idDimension"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(2);
        _indicesGroup.add(new TableInfo.Index("index_group_idTest", false, Arrays.asList("idTest")));
        _indicesGroup.add(new TableInfo.Index("index_group_idDimension", false, Arrays.asList("idDimension")));
        final TableInfo _infoGroup = new TableInfo("group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "group");
        if (! _infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "group(dev.talladex.testsuite.db.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // The link table is expected to have exactly three columns, with id alone as the primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsManyGroupHasManyQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsManyGroupHasManyQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsManyGroupHasManyQuestion.put("idGroup", new TableInfo.Column("idGroup", "INTEGER", true, 0, null, 1));
        _columnsManyGroupHasManyQuestion.put("idQuestion", new TableInfo.Column("idQuestion", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManyGroupHasManyQuestion = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysManyGroupHasManyQuestion.add(new TableInfo.ForeignKey("group", "NO ACTION", "NO ACTION", Arrays.asList("idGroup"), Arrays.asList("id")));
        _foreignKeysManyGroupHasManyQuestion.add(new TableInfo.ForeignKey("question", "NO ACTION", "NO ACTION", Arrays.asList("idQuestion"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesManyGroupHasManyQuestion = new HashSet<TableInfo.Index>(2);
        _indicesManyGroupHasManyQuestion.add(new TableInfo.Index("index_many_group_has_many_question_idGroup", false, Arrays.asList("idGroup")));
        _indicesManyGroupHasManyQuestion.add(new TableInfo.Index("index_many_group_has_many_question_idQuestion", false, Arrays.asList("idQuestion")));
        final TableInfo _infoManyGroupHasManyQuestion = new TableInfo("many_group_has_many_question", _columnsManyGroupHasManyQuestion, _foreignKeysManyGroupHasManyQuestion, _indicesManyGroupHasManyQuestion);
        final TableInfo _existingManyGroupHasManyQuestion = TableInfo.read(_db, "many_group_has_many_question");
        if (! _infoManyGroupHasManyQuestion.equals(_existingManyGroupHasManyQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "many_group_has_many_question(dev.talladex.testsuite.db.entity.ManyGroupHasManyQuestionEntity).\n"
                  + " Expected:\n" + _infoManyGroupHasManyQuestion + "\n"
                  + " Found:\n" + _existingManyGroupHasManyQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaContainer = new HashMap<String, TableInfo.Column>(2);
        _columnsMediaContainer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMediaContainer.put("idContent", new TableInfo.Column("idContent", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaContainer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMediaContainer.add(new TableInfo.ForeignKey("content", "NO ACTION", "NO ACTION", Arrays.asList("idContent"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMediaContainer = new HashSet<TableInfo.Index>(1);
        _indicesMediaContainer.add(new TableInfo.Index("index_media_container_idContent", false, Arrays.asList("idContent")));
        final TableInfo _infoMediaContainer = new TableInfo("media_container", _columnsMediaContainer, _foreignKeysMediaContainer, _indicesMediaContainer);
        final TableInfo _existingMediaContainer = TableInfo.read(_db, "media_container");
        if (! _infoMediaContainer.equals(_existingMediaContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "media_container(dev.talladex.testsuite.db.entity.MediaContainerEntity).\n"
                  + " Expected:\n" + _infoMediaContainer + "\n"
                  + " Found:\n" + _existingMediaContainer);
        }
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(6);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMedia.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("hash", new TableInfo.Column("hash", "BLOB", true, 0, null, 1));
        _columnsMedia.put("idMediaType", new TableInfo.Column("idMediaType", "INTEGER", true, 0, null, 1));
        _columnsMedia.put("idMediaContainer", new TableInfo.Column("idMediaContainer", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMedia.add(new TableInfo.ForeignKey("media_type", "NO ACTION", "NO ACTION", Arrays.asList("idMediaType"), Arrays.asList("id")));
        _foreignKeysMedia.add(new TableInfo.ForeignKey("media_container", "NO ACTION", "NO ACTION", Arrays.asList("idMediaContainer"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(2);
        _indicesMedia.add(new TableInfo.Index("index_media_idMediaType", false, Arrays.asList("idMediaType")));
        _indicesMedia.add(new TableInfo.Index("index_media_idMediaContainer", false, Arrays.asList("idMediaContainer")));
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(dev.talladex.testsuite.db.entity.MediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaType = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMediaType.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsMediaType.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsMediaType.put("type", new TableInfo.Column("type", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaType = new TableInfo("media_type", _columnsMediaType, _foreignKeysMediaType, _indicesMediaType);
        final TableInfo _existingMediaType = TableInfo.read(_db, "media_type");
        if (! _infoMediaType.equals(_existingMediaType)) {
          return new RoomOpenHelper.ValidationResult(false, "media_type(dev.talladex.testsuite.db.entity.MediaTypeEntity).\n"
                  + " Expected:\n" + _infoMediaType + "\n"
                  + " Found:\n" + _existingMediaType);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(9);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestion.put("idContent", new TableInfo.Column("idContent", "INTEGER", true, 0, null, 1));
        // This is the only column in the table expected as nullable (not-null flag false),
        // matching the CREATE statement. The other eight columns are NOT NULL.
        _columnsQuestion.put("idHintContent", new TableInfo.Column("idHintContent", "INTEGER", false, 0, null, 1));
        _columnsQuestion.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("correctAnswerMass", new TableInfo.Column("correctAnswerMass", "REAL", true, 0, null, 1));
        _columnsQuestion.put("incorrectAnswerMass", new TableInfo.Column("incorrectAnswerMass", "REAL", true, 0, null, 1));
        _columnsQuestion.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys target content. They remain two separate set entries because their
        // column lists differ: idContent here and idHintContent on the next line.
        _foreignKeysQuestion.add(new TableInfo.ForeignKey("content", "NO ACTION", "NO ACTION", Arrays.asList("idContent"), Arrays.asList("id")));
        _foreignKeysQuestion.add(new TableInfo.ForeignKey("content", "NO ACTION", "NO ACTION", Arrays.asList("idHintContent"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(2);
        _indicesQuestion.add(new TableInfo.Index("index_question_idContent", false, Arrays.asList("idContent")));
        _indicesQuestion.add(new TableInfo.Index("index_question_idHintContent", false, Arrays.asList("idHintContent")));
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(dev.talladex.testsuite.db.entity.QuestionEntity).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Eleven columns, five of them nullable: latestVersion, isExplicitlyFeaturedForStats,
        // description, tag and version.
        final HashMap<String, TableInfo.Column> _columnsTest = new HashMap<String, TableInfo.Column>(11);
        _columnsTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTest.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, 1));
        _columnsTest.put("latestVersion", new TableInfo.Column("latestVersion", "INTEGER", false, 0, null, 1));
        _columnsTest.put("isExplicitlyFeaturedForStats", new TableInfo.Column("isExplicitlyFeaturedForStats", "INTEGER", false, 0, null, 1));
        _columnsTest.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
        _columnsTest.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, 1));
        _columnsTest.put("title", new TableInfo.Column("title", "BLOB", true, 0, null, 1));
        _columnsTest.put("description", new TableInfo.Column("description", "BLOB", false, 0, null, 1));
        _columnsTest.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsTest.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsTest.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTest = new TableInfo("test", _columnsTest, _foreignKeysTest, _indicesTest);
        final TableInfo _existingTest = TableInfo.read(_db, "test");
        if (! _infoTest.equals(_existingTest)) {
          return new RoomOpenHelper.ValidationResult(false, "test(dev.talladex.testsuite.db.entity.TestEntity).\n"
                  + " Expected:\n" + _infoTest + "\n"
                  + " Found:\n" + _existingTest);
        }
        final HashMap<String, TableInfo.Column> _columnsText = new HashMap<String, TableInfo.Column>(5);
        _columnsText.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsText.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsText.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsText.put("body", new TableInfo.Column("body", "BLOB", true, 0, null, 1));
        _columnsText.put("idContent", new TableInfo.Column("idContent", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysText = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysText.add(new TableInfo.ForeignKey("content", "NO ACTION", "NO ACTION", Arrays.asList("idContent"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesText = new HashSet<TableInfo.Index>(1);
        _indicesText.add(new TableInfo.Index("index_text_idContent", false, Arrays.asList("idContent")));
        final TableInfo _infoText = new TableInfo("text", _columnsText, _foreignKeysText, _indicesText);
        final TableInfo _existingText = TableInfo.read(_db, "text");
        if (! _infoText.equals(_existingText)) {
          return new RoomOpenHelper.ValidationResult(false, "text(dev.talladex.testsuite.db.entity.TextEntity).\n"
                  + " Expected:\n" + _infoText + "\n"
                  + " Found:\n" + _existingText);
        }
        // Reached only when all thirteen tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ab15917d9b02a9bf5d08b0c707f9c92a", "dca1b94fa04a6d34028f931cf8f7e6d3");
    // Only the context, the name and this helper as callback are set, so every other option keeps
    // the factory's defaults. A null name in the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_helper);
    // The returned helper opens the file lazily. The delegate's hooks run on the first request for
    // a readable or writable database, not during this call.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed, because the deletes,
    // checkpoint and VACUUM below all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers every foreign-key check until commit, including the immediate ones on content and
      // media. By commit every table is empty, so deleting a parent before its children does not
      // fail. For example, content is emptied while question and text still reference it.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The list must name the same thirteen tables as createAllTables. Any table left out keeps
      // its rows after this call.
      for (String _table : new String[] {"answer", "content", "content_type", "day_test_stats", "dimension", "group", "many_group_has_many_question", "media_container", "media", "media_type", "question", "test", "text"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Without this call, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the emptied pages back into the main database file before
      // VACUUM. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller still holds an outer transaction,
      // endTransaction above has not ended it, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "answer","content","content_type","day_test_stats","dimension","group","many_group_has_many_question","media_container","media","media_type","question","test","text");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnswerDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContentDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContentTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(DimensionDao.class, Collections.emptyList());
    _typeConvertersMap.put(DayTestStatsDao.class, Collections.emptyList());
    _typeConvertersMap.put(GroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(GroupQuestionDao.class, Collections.emptyList());
    _typeConvertersMap.put(MediaContainerDao.class, Collections.emptyList());
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    _typeConvertersMap.put(MediaTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(QuestionDao.class, Collections.emptyList());
    _typeConvertersMap.put(TestDao.class, Collections.emptyList());
    _typeConvertersMap.put(TextDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AnswerDao getAnswerDao() {
    if (_answerDao != null) {
      return _answerDao;
    } else {
      synchronized(this) {
        if(_answerDao == null) {
          _answerDao = new AnswerDao(this);
        }
        return _answerDao;
      }
    }
  }

  @Override
  public ContentDao getContentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public ContentTypeDao getContentTypeDao() {
    if (_contentTypeDao != null) {
      return _contentTypeDao;
    } else {
      synchronized(this) {
        if(_contentTypeDao == null) {
          _contentTypeDao = new ContentTypeDao(this);
        }
        return _contentTypeDao;
      }
    }
  }

  @Override
  public DayTestStatsDao getDayTestStatsDao() {
    if (_dayTestStatsDao != null) {
      return _dayTestStatsDao;
    } else {
      synchronized(this) {
        if(_dayTestStatsDao == null) {
          _dayTestStatsDao = new DayTestStatsDao(this);
        }
        return _dayTestStatsDao;
      }
    }
  }

  @Override
  public DimensionDao getDimensionDao() {
    if (_dimensionDao != null) {
      return _dimensionDao;
    } else {
      synchronized(this) {
        if(_dimensionDao == null) {
          _dimensionDao = new DimensionDaoImpl(this);
        }
        return _dimensionDao;
      }
    }
  }

  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public GroupQuestionDao getGroupQuestionDao() {
    if (_groupQuestionDao != null) {
      return _groupQuestionDao;
    } else {
      synchronized(this) {
        if(_groupQuestionDao == null) {
          _groupQuestionDao = new GroupQuestionDao(this);
        }
        return _groupQuestionDao;
      }
    }
  }

  @Override
  public MediaContainerDao getMediaContainerDao() {
    if (_mediaContainerDao != null) {
      return _mediaContainerDao;
    } else {
      synchronized(this) {
        if(_mediaContainerDao == null) {
          _mediaContainerDao = new MediaContainerDao(this);
        }
        return _mediaContainerDao;
      }
    }
  }

  @Override
  public MediaDao getMediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public MediaTypeDao getMediaTypeDao() {
    if (_mediaTypeDao != null) {
      return _mediaTypeDao;
    } else {
      synchronized(this) {
        if(_mediaTypeDao == null) {
          _mediaTypeDao = new MediaTypeDao(this);
        }
        return _mediaTypeDao;
      }
    }
  }

  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDaoImpl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public TestDao getTestDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao(this);
        }
        return _testDao;
      }
    }
  }

  @Override
  public TextDao getTextDao() {
    if (_textDao != null) {
      return _textDao;
    } else {
      synchronized(this) {
        if(_textDao == null) {
          _textDao = new TextDao(this);
        }
        return _textDao;
      }
    }
  }
}
