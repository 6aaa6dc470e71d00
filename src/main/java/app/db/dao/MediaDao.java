/*
 * Holds one RoomDatabase with the media table's insert-or-replace adapter and a statement that
 * deletes a test's media. Each is created once and shared through public fields.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.db.entity.MediaEntity;

public final class MediaDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MediaEntity> mediaInsertAdapter;
    public final SharedSQLiteStatement mediaDeleteStatement;

    public MediaDao(RoomDatabase database) {
        this.database = database;
        mediaInsertAdapter = new MediaInsertAdapter(this, database);
        mediaDeleteStatement = new MediaDeleteByTestStatement(this, database);
    }
}
