package app.db.dao;

import app.db.entity.RelationEntity;

public final class ContainerDao {
   public final x0.w.q database;
   public final x0.w.g<RelationEntity> containerInsertionAdapter;

   public ContainerDao(x0.w.q database) {
      this.database = database;
      // Built once per DAO and shared by every ContainerInsertCallable that uses it.
      this.containerInsertionAdapter = new MediaTypeInsertAdapter(this, database);
   }
}
