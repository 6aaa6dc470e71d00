package app.db.dao;

import app.db.entity.TypeEntity;

public final class ContentDao2 {
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityInsertionAdapter<TypeEntity> contentInsertionAdapter;

   public ContentDao2(androidx.room.RoomDatabase database) {
      this.database = database;
      // Built once per DAO and shared by every ContentInsertCallable that uses it.
      this.contentInsertionAdapter = new ContentTypeInsertAdapter(this, database);
   }
}
