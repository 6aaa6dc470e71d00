/*
 * Writes MediaEntity objects into the media table, replacing any row with the same id.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.MediaEntity;

public class MediaInsertAdapter extends EntityInsertionAdapter<MediaEntity> {
    public MediaInsertAdapter(final MediaDao mediaDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `media` (`id`,`createdAt`,`updatedAt`,`hash`,`idMediaType`,`idMediaContainer`) VALUES (?,?,?,?,?,?)";
    }
    @Override
    public void bind(final SupportSQLiteStatement statement, final MediaEntity value) {
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.createdAt);
        statement.bindLong(3, value.updatedAt);
        // A null hash is stored as SQL NULL; otherwise the bytes go in unchanged as a blob.
        if (value.hash == null) {
            statement.bindNull(4);
        } else {
            statement.bindBlob(4, value.hash);
        }
        // Type and container ids take positions 5 and 6, matching idMediaType and idMediaContainer
        // in the column list.
        statement.bindLong(5, value.mediaTypeId);
        statement.bindLong(6, value.mediaContainerId);
    }
}
