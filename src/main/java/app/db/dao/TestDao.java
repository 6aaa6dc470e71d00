package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.db.entity.TestEntity;
import app.db.entity.TestWithStats;

import io.reactivex.Single;

/**
 * Owns one adapter or shared statement per write. Each is built once in the constructor and reused
 * across calls.
 */
public final class TestDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TestWithStats> testInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<TestEntity> testUpdateAdapter;
    public final SharedSQLiteStatement testUpdateStatementA;
    public final SharedSQLiteStatement testUpdateStatementB;
    public final SharedSQLiteStatement testBookmarkToggleStatement;
    public final SharedSQLiteStatement testDeleteStatement;
    public final SharedSQLiteStatement testVersionResetStatement;
    public final SharedSQLiteStatement testLatestVersionResetStatement;
    public final SharedSQLiteStatement testLatestVersionClearStatement;

    public TestDao(RoomDatabase database) {
        this.database = database;
        testInsertAdapter = new TestInsertAdapter(this, database);
        testUpdateAdapter = new TestUpdateAdapter(this, database);
        testUpdateStatementA = new UpdateLatestVersionQuery(this, database);
        testUpdateStatementB = new UpdateExplicitFeaturedQuery(this, database);
        testBookmarkToggleStatement = new TestBookmarkToggleStatement(this, database);
        testDeleteStatement = new TestDeleteStatement(this, database);
        testVersionResetStatement = new TestVersionResetStatement(this, database);
        testLatestVersionResetStatement = new TestLatestVersionResetStatement(this, database);
        testLatestVersionClearStatement = new TestLatestVersionClearStatement(this, database);
    }

    public Single<TestWithStats> findById(long id) {
        // The query comes from Room's pool. Ownership passes to the callable, so it is not
        // released here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test WHERE id = ?", 1);
        query.bindLong(1, id);
        // Nothing runs until the Single is subscribed, and each subscription runs the query again.
        return RxRoom.createSingle(new TestByIdCallable(this, query));
    }
}
