package app.db.dao;

import app.db.entity.TextEntity;

/**
 * Keeps the database handle it is given and builds both statement holders against that same
 * handle.
 */
public final class ContentDao3 {
    public final x0.w.g<TextEntity> insertionAdapter;
    public final x0.w.a0 deleteAdapter;
    public final x0.w.q database;

    public ContentDao3(x0.w.q database) {
        this.database = database;
        this.insertionAdapter = new TextInsertAdapter(this, database);
        this.deleteAdapter = new DeleteTextsByTestQuery(this, database);
    }
}
