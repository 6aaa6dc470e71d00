package app.db.dao;

import app.db.entity.TypeEntity;

public final class ContentTypeDao {
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityInsertionAdapter<TypeEntity> contentTypeInsertAdapter;

   public ContentTypeDao(androidx.room.RoomDatabase database) {
      this.database = database;
      // Built once per DAO and shared by every ContentTypeInsertCallable that uses it.
      this.contentTypeInsertAdapter = new ContentTypeInsertAdapter(this, database);
   }
}
