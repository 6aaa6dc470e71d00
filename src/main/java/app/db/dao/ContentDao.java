/*
 * Gathers the content table's operations around one RoomDatabase: an INSERT OR REPLACE adapter and
 * a statement that deletes content tied to a test. Both are built once and shared through public
 * fields.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.db.entity.ContentEntity;

public final class ContentDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ContentEntity> contentInsertAdapter;
    public final SharedSQLiteStatement contentDeleteStatement;

    public ContentDao(RoomDatabase database) {
        this.database = database;
        contentInsertAdapter = new ContentInsertAdapter(this, database);
        contentDeleteStatement = new ContentDeleteByTestStatement(this, database);
    }
}
