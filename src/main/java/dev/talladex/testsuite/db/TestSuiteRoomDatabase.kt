package dev.talladex.testsuite.db

import app.db.dao.AnswerDao
import app.db.dao.MediaTypeDao
import app.db.dao.ContentDao
import app.db.dao.ContentTypeDao
import app.db.dao.TextDao
import app.db.dao.GroupDao
import app.db.dao.MediaContainerDao
import app.db.dao.MediaDao
import app.db.dao.DimensionDao
import app.db.dao.GroupQuestionDao
import app.db.dao.TestDao
import app.db.dao.DayTestStatsDao
import app.db.dao.QuestionDao
import androidx.room.RoomDatabase

/**
 * Getter names and returned DAO types don't line up (getTestDao returns TextDao), so match
 * callers by return type, not by getter name.
 */
abstract class TestSuiteRoomDatabase: RoomDatabase() {
    companion object {}

    abstract fun getTestDao(): TextDao
    abstract fun getAnswerDao(): AnswerDao
    abstract fun getChapterDao(): ContentDao
    abstract fun getCheckpointDao(): ContentTypeDao
    abstract fun getDimensionDao(): DayTestStatsDao
    abstract fun getMediaDao(): DimensionDao
    abstract fun getQuestionDao(): GroupDao
    abstract fun getResultDao(): GroupQuestionDao
    abstract fun getSessionDao(): MediaContainerDao
    abstract fun getTagDao(): MediaDao
    abstract fun getUserDao(): MediaTypeDao
    abstract fun getSettingsDao(): QuestionDao
    abstract fun getBookmarkDao(): TestDao
}
