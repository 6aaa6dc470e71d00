/*
 * Declares the app's Room database as an abstract class with thirteen abstract getters, each
 * returning one DAO. The class gives no bodies for them, so a caller gets working DAOs only from
 * an implementing subclass, such as the one Room builds for a RoomDatabase. Callers then read and
 * write each table through the DAO its getter returns.
 */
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
 * One DAO getter per table, named for the table its DAO writes (getTextDao returns TextDao,
 * the DAO of the text table).
 */
abstract class TestSuiteRoomDatabase: RoomDatabase() {
    /**
     * Empty, but it gives the class a companion object that code elsewhere can reach by the class
     * name.
     */
    companion object {}

    abstract fun getTextDao(): TextDao
    abstract fun getAnswerDao(): AnswerDao
    abstract fun getContentDao(): ContentDao
    abstract fun getContentTypeDao(): ContentTypeDao
    abstract fun getDayTestStatsDao(): DayTestStatsDao
    abstract fun getDimensionDao(): DimensionDao
    abstract fun getGroupDao(): GroupDao
    abstract fun getGroupQuestionDao(): GroupQuestionDao
    abstract fun getMediaContainerDao(): MediaContainerDao
    abstract fun getMediaDao(): MediaDao
    abstract fun getMediaTypeDao(): MediaTypeDao
    abstract fun getQuestionDao(): QuestionDao
    abstract fun getTestDao(): TestDao
}
