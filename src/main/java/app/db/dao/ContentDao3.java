package app.db.dao;

import app.db.entity.TextEntity;

/**
 * Keeps the database handle it is given and builds both statement holders against that same
 * handle.
 */
public final class ContentDao3 {
    public final androidx.room.EntityInsertionAdapter<TextEntity> insertionAdapter;
    public final androidx.room.SharedSQLiteStatement deleteAdapter;
    public final androidx.room.RoomDatabase database;

    public ContentDao3(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TextInsertAdapter(this, database);
        this.deleteAdapter = new DeleteTextsByTestQuery(this, database);
    }
}
