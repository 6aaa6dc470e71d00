/*
 * Bundles a Room database with the group insertion adapter and the delete-by-test statement. The
 * group task classes read all three public fields directly.
 */
package app.db.dao;

import app.db.entity.GroupEntity;

/**
 * Stores the database handle and builds its insertion adapter and delete statement against that
 * same handle.
 */
public final class GroupDaoImpl implements GroupDao {
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<GroupEntity> insertionAdapter;
    public final androidx.room.SharedSQLiteStatement deleteStatement;

    public GroupDaoImpl(androidx.room.RoomDatabase database) {this.database = database; this.insertionAdapter = new GroupInsertionAdapter(this, database); this.deleteStatement = new GroupDeleteByTestStatement(this, database);}
}
