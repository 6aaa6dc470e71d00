/*
 * Pairs one Room database with a dimension insertion adapter and a shared delete statement, built
 * once in the constructor against that database. DimensionInsertListCallable reads the database
 * and adapter directly through the public fields.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.db.entity.DimensionEntity;

/**
 * Holds the database plus one insert adapter and one shared statement, created once and reused for
 * every call.
 */
public final class DimensionDaoImpl implements DimensionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DimensionEntity> dimensionInsertAdapter;
    public final SharedSQLiteStatement orphanDeleteStatement;

    public DimensionDaoImpl(RoomDatabase database) {
        this.database = database;
        dimensionInsertAdapter = new DimensionInsertionAdapter(this, database);
        orphanDeleteStatement = new DeleteOrphanDimensionsQuery(this, database);
    }
}
