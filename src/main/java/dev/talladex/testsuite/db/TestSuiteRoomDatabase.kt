package dev.talladex.testsuite.db

import app.db.dao.AnswerDao
import app.db.dao.ContainerDao
import app.db.dao.ContentDao
import app.db.dao.ContentDao2
import app.db.dao.ContentDao3
import app.db.dao.MarkerDao
import app.db.dao.MediaContainerDaoImpl
import app.db.dao.MediaDao
import app.db.dao.QueryMarker
import app.db.dao.QuestionDao
import app.db.dao.TestDao
import app.db.dao.TestDao2
import app.db.dao.TestQueryDao
import androidx.room.RoomDatabase

/**
 * Getter names and returned DAO types don't line up (getTestDao returns ContentDao3), so match
 * callers by return type, not by getter name.
 */
abstract class TestSuiteRoomDatabase: RoomDatabase() {
    companion object {}

    abstract fun getTestDao(): ContentDao3
    abstract fun getAnswerDao(): AnswerDao
    abstract fun getChapterDao(): ContentDao
    abstract fun getCheckpointDao(): ContentDao2
    abstract fun getDimensionDao(): TestDao2
    abstract fun getMediaDao(): QueryMarker
    abstract fun getQuestionDao(): MarkerDao
    abstract fun getResultDao(): QuestionDao
    abstract fun getSessionDao(): MediaContainerDaoImpl
    abstract fun getTagDao(): MediaDao
    abstract fun getUserDao(): ContainerDao
    abstract fun getSettingsDao(): TestQueryDao
    abstract fun getBookmarkDao(): TestDao
}
