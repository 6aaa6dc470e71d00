/*
 * Maps MediaTypeEntity objects to rows of media_type, overwriting any row whose id already exists.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.MediaTypeEntity;

public class MediaTypeInsertAdapter extends EntityInsertionAdapter<MediaTypeEntity> {
    public MediaTypeInsertAdapter(final MediaTypeDao mediaTypeDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `media_type` (`id`,`createdAt`,`updatedAt`,`type`) VALUES (?,?,?,?)";
    }
    @Override
    public void bind(final SupportSQLiteStatement statement, final MediaTypeEntity value) {
        // The id is bound like any other value, so the caller's id decides which row is replaced.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.createdAt);
        statement.bindLong(3, value.updatedAt);
        // Null and an empty array stay different: null binds SQL NULL, while a zero-length array
        // binds an empty blob.
        if (value.type == null) {
            statement.bindNull(4);
        } else {
            statement.bindBlob(4, value.type);
        }
    }
}
