/*
 * Collects the test table's prepared operations on one RoomDatabase: insert and update adapters,
 * plus shared statements for bookmarking, deleting and clearing version fields. Each is created
 * once in the constructor and reused through public fields. findById is the one read, and it
 * returns a Single that runs its query lazily.
 */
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

public final class TestDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TestWithStats> testInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<TestEntity> testUpdateAdapter;
    public final SharedSQLiteStatement latestVersionUpdateStatement;
    public final SharedSQLiteStatement explicitFeaturedUpdateStatement;
    public final SharedSQLiteStatement bookmarkToggleStatement;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement versionResetStatement;
    public final SharedSQLiteStatement latestVersionResetStatement;
    /**
     * Unlike latestVersionResetStatement, this one has no WHERE clause and clears latestVersion in
     * every row.
     */
    public final SharedSQLiteStatement latestVersionClearStatement;

    public TestDao(RoomDatabase database) {
        this.database = database;
        testInsertAdapter = new TestInsertAdapter(this, database);
        testUpdateAdapter = new TestUpdateAdapter(this, database);
        latestVersionUpdateStatement = new UpdateLatestVersionQuery(this, database);
        explicitFeaturedUpdateStatement = new UpdateExplicitFeaturedQuery(this, database);
        bookmarkToggleStatement = new TestBookmarkToggleStatement(this, database);
        deleteStatement = new TestDeleteStatement(this, database);
        versionResetStatement = new TestVersionResetStatement(this, database);
        latestVersionResetStatement = new TestLatestVersionResetStatement(this, database);
        latestVersionClearStatement = new TestLatestVersionClearStatement(this, database);
    }

    public Single<TestWithStats> findById(long id) {
        // Acquires a pooled query with one argument slot, then binds the id to it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test WHERE id = ?", 1);
        query.bindLong(1, id);
        // The query runs when the Single is subscribed, not here, and TestByIdCallable reads the
        // matching row.
        return RxRoom.createSingle(new TestByIdCallable(this, query));
    }
}
