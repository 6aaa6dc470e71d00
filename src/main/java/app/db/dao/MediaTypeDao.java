/*
 * Holds the database and one insertion adapter for MediaTypeEntity, which MediaTypeInsertCallable
 * reads through these public fields.
 */
package app.db.dao;

import app.db.entity.MediaTypeEntity;

public final class MediaTypeDao {
   public final androidx.room.RoomDatabase database;
   public final androidx.room.EntityInsertionAdapter<MediaTypeEntity> mediaTypeInsertAdapter;

   public MediaTypeDao(androidx.room.RoomDatabase database) {
      this.database = database;
      // Built once per DAO and shared by every MediaTypeInsertCallable that uses it.
      this.mediaTypeInsertAdapter = new MediaTypeInsertAdapter(this, database);
   }
}
