/*
 * Binds a TestEntity to the UPDATE of the test table: the entity id, the fields of its nested
 * testCore, then the id again for the WHERE clause.
 */
package app.db.dao;

import app.db.entity.TestCore;
import app.db.entity.TestEntity;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class TestUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  @Override
  public void bind(SupportSQLiteStatement stmt, Object o) {
    TestEntity value = (TestEntity) o;
    stmt.bindLong(1, value.id);
    final TestCore _tmpV1 = value.testCore;
    if (_tmpV1 != null) {
      stmt.bindLong(2, _tmpV1.createAt);
      stmt.bindLong(3, _tmpV1.updateAt);
      if (_tmpV1.title == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindBlob(4, _tmpV1.title);
      }
      if (_tmpV1.description == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindBlob(5, _tmpV1.description);
      }
      if (_tmpV1.tag == null) {
        stmt.bindNull(6);
      } else {
        // tag is bound as text, while title and description are byte arrays bound as blobs.
        stmt.bindString(6, _tmpV1.tag);
      }
      stmt.bindLong(7, _tmpV1.priority);
      if (_tmpV1.version == null) {
        stmt.bindNull(8);
      } else {
        // version is boxed, so the null check must come before intValue, which would throw on
        // null.
        stmt.bindLong(8, _tmpV1.version.intValue());
      }
    } else {
      // With no testCore, positions 2 to 8 all go through bindNull, as each null field does above.
      stmt.bindNull(2);
      stmt.bindNull(3);
      stmt.bindNull(4);
      stmt.bindNull(5);
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
    }
    // Position 1 writes back the same id that position 9 matches, so an update never moves a row
    // to a new id.
    stmt.bindLong(9, value.id);
  }

  public TestUpdateAdapter(TestDao testDao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // UPDATE OR ABORT backs out this statement on a constraint conflict; the nine ? match
    // positions 1 to 9 in bind.
    return "UPDATE OR ABORT `test` SET `id` = ?,`createAt` = ?,`updateAt` = ?,`title` = ?,`description` = ?,`tag` = ?,`priority` = ?,`version` = ? WHERE `id` = ?";
  }
}
