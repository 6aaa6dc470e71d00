/*
 * Supplies Room with the insert statement for the media_container table and binds one
 * MediaContainerEntity into it, id to slot 1 and contentId to slot 2.
 */
package app.db.dao;

import app.db.entity.MediaContainerEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class MediaContainerInsertAdapter extends EntityInsertionAdapter {
    public MediaContainerInsertAdapter(MediaContainerDao mediaContainerDao, RoomDatabase database) {
        super(database);
    }

    @Override 
    public void bind(SupportSQLiteStatement statement, Object value) {
        MediaContainerEntity entity = (MediaContainerEntity) value;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.contentId);
    }

    @Override 
    public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key replace the old one instead of
        // failing.
        return "INSERT OR REPLACE INTO `media_container` (`id`,`idContent`) VALUES (?,?)";
    }
}
