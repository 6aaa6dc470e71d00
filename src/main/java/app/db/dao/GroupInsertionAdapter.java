/*
 * Binds the fields of one GroupEntity to the parameters of an insert-or-replace statement on the
 * group table. The Room adapter takes its SQL from createQuery and calls bind for each entity it
 * writes.
 */
package app.db.dao;

import app.db.entity.GroupEntity;

public class GroupInsertionAdapter extends androidx.room.EntityInsertionAdapter {
   public GroupInsertionAdapter(GroupDaoImpl dao, androidx.room.RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
      // Any entity that is not a GroupEntity throws ClassCastException here.
      GroupEntity group = (GroupEntity) entity;
      // Parameter numbers 1 to 7 must follow the column order written in createQuery().
      statement.bindLong(1, group.id);
      statement.bindLong(2, group.createdAt);
      statement.bindLong(3, group.updatedAt);
      byte[] name = group.name;
      // A null name goes through bindNull(4) rather than bindBlob.
      if (name == null) {
         statement.bindNull(4);
      } else {
         statement.bindBlob(4, name);
      }

      statement.bindLong(5, group.index);
      statement.bindLong(6, group.testId);
      statement.bindLong(7, group.dimensionId);
   }

   @Override
   public String createQuery() {
      // The backquotes are needed because group and index are SQL keywords. OR REPLACE deletes a
      // row that conflicts on a unique key and inserts the new one instead of failing.
      return "INSERT OR REPLACE INTO `group` (`id`,`createdAt`,`updatedAt`,`name`,`index`,`idTest`,`idDimension`) VALUES (?,?,?,?,?,?,?)";
   }
}
