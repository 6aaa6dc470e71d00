package app.db.dao;

import app.db.entity.GroupEntity;

/**
 * Stores the database handle and builds its insertion adapter and delete statement against that
 * same handle.
 */
public final class GroupDao implements MarkerDao {
    public final x0.w.q database;
    public final x0.w.g<GroupEntity> insertionAdapter;
    public final x0.w.a0 deleteStatement;

    public GroupDao(x0.w.q database) {this.database = database; this.insertionAdapter = new GroupInsertionAdapter(this, database); this.deleteStatement = new DeleteStatsByTestStatement(this, database);}
}
