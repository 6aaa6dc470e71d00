/*
 * Holds the database and a single insert adapter for content type entities, and callables reach
 * both through this object to run their inserts.
 */
package app.db.dao;

import app.db.entity.ContentTypeEntity;

public final class ContentTypeDao {
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityInsertionAdapter<ContentTypeEntity> contentTypeInsertAdapter;

   public ContentTypeDao(androidx.room.RoomDatabase database) {
      this.database = database;
      // Built once per DAO and shared by every ContentTypeInsertCallable that uses it.
      this.contentTypeInsertAdapter = new ContentTypeInsertAdapter(this, database);
   }
}
