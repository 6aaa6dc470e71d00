/*
 * Writes ContentEntity objects into the content table, binding four numeric columns per row.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.ContentEntity;

public class ContentInsertAdapter extends EntityInsertionAdapter<ContentEntity> {
    public ContentInsertAdapter(final ContentDao contentDao, final RoomDatabase database) {
        super(database);
    }
    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE means an entity whose id already exists overwrites that row instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `content` (`id`,`createdAt`,`updatedAt`,`idContentType`) VALUES (?,?,?,?)";
    }
    @Override
    public void bind(final SupportSQLiteStatement statement, final ContentEntity value) {
        // Indexes are 1-based and follow the column list above, so reordering either side would
        // store values in the wrong columns.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.createdAt);
        statement.bindLong(3, value.updatedAt);
        statement.bindLong(4, value.contentTypeId);
    }
}
