/*
 * Holds a Room database together with two statement holders built on it: an insertion adapter for
 * TextEntity and a shared delete statement. Callables read these public fields to run their
 * inserts and deletes.
 */
package app.db.dao;

import app.db.entity.TextEntity;

/**
 * Keeps the database handle it is given and builds both statement holders against that same
 * handle.
 */
public final class TextDao {
    public final androidx.room.EntityInsertionAdapter<TextEntity> insertionAdapter;
    public final androidx.room.SharedSQLiteStatement deleteStatement;
    public final androidx.room.RoomDatabase database;

    public TextDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TextInsertAdapter(this, database);
        this.deleteStatement = new DeleteTextsByTestQuery(this, database);
    }
}
