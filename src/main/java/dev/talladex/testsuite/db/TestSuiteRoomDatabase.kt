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
 * One DAO getter per table, named for the table its DAO writes (getTextDao returns ContentDao3,
 * the DAO of the text table).
 */
abstract class TestSuiteRoomDatabase: RoomDatabase() {
    companion object {}

    abstract fun getTextDao(): ContentDao3
    abstract fun getAnswerDao(): AnswerDao
    abstract fun getContentDao(): ContentDao
    abstract fun getContentTypeDao(): ContentDao2
    abstract fun getDayTestStatsDao(): TestDao2
    abstract fun getDimensionDao(): QueryMarker
    abstract fun getGroupDao(): MarkerDao
    abstract fun getGroupQuestionDao(): QuestionDao
    abstract fun getMediaContainerDao(): MediaContainerDaoImpl
    abstract fun getMediaDao(): MediaDao
    abstract fun getMediaTypeDao(): ContainerDao
    abstract fun getQuestionDao(): TestQueryDao
    abstract fun getTestDao(): TestDao
}
