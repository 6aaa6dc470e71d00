package app.db.dao;

import app.db.entity.RelationEntity;

public final class ContainerDao {
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityInsertionAdapter<RelationEntity> containerInsertionAdapter;

   public ContainerDao(androidx.room.RoomDatabase database) {
      this.database = database;
      // Built once per DAO and shared by every ContainerInsertCallable that uses it.
      this.containerInsertionAdapter = new MediaTypeInsertAdapter(this, database);
   }
}
