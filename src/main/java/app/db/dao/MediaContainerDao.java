/*
 * Holds the database together with one insertion adapter and one shared delete statement, which
 * the media-container callables read through these public fields to insert lists and run deletes.
 */
package app.db.dao;

import app.db.entity.MediaContainerEntity;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class MediaContainerDao {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<MediaContainerEntity> insertionAdapter;
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Both helpers are created once per instance and bound to the same database passed here.
   */
  public MediaContainerDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new MediaContainerInsertAdapter(this, database);
    this.deleteStatement = new DeleteMediaContainerQuery(this, database);
  }
}
