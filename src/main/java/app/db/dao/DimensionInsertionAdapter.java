/*
 * Binds a DimensionEntity to the INSERT OR REPLACE that Room runs for the dimension table, filling
 * positions 1 to 6 in the column order of createQuery.
 */
package app.db.dao;

import app.db.entity.DimensionEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DimensionInsertionAdapter extends EntityInsertionAdapter {
  public DimensionInsertionAdapter(DimensionDaoImpl dimensionDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    // The cast throws ClassCastException if anything other than a DimensionEntity is passed in.
    DimensionEntity value = (DimensionEntity) o;
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.createdAt);
    stmt.bindLong(3, value.updatedAt);
    // name and tag are the only positions with a null branch; the numeric fields always go through
    // bindLong.
    if (value.name == null) {
      stmt.bindNull(4);
    } else {
      // name and tag are byte arrays, so they are stored as blobs rather than text.
      stmt.bindBlob(4, value.name);
    }
    if (value.tag == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindBlob(5, value.tag);
    }
    stmt.bindLong(6, value.columnCount);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `dimension` (`id`,`createdAt`,`updatedAt`,`name`,`tag`,`columnCount`) VALUES (?,?,?,?,?,?)";
  }
}
