package app.db.dao;

import app.db.entity.GroupEntity;

public class GroupInsertionAdapter extends x0.w.g {
   public GroupInsertionAdapter(GroupDao dao, x0.w.q database) {
      super(database);
   }

   @Override
   public void e(x0.y.a.f statement, Object entity) {
      GroupEntity group = (GroupEntity) entity;
      // Parameter numbers 1 to 7 must follow the column order written in c().
      statement.s(1, group.id);
      statement.s(2, group.createdAt);
      statement.s(3, group.updatedAt);
      byte[] name = group.name;
      // A null name goes through E(4) rather than D.
      if (name == null) {
         statement.E(4);
      } else {
         statement.D(4, name);
      }

      statement.s(5, group.index);
      statement.s(6, group.idTest);
      statement.s(7, group.idDimension);
   }

   @Override
   public String c() {
      // With OR REPLACE, a row that reuses an existing key replaces the stored one.
      return "INSERT OR REPLACE INTO `group` (`id`,`createdAt`,`updatedAt`,`name`,`index`,`idTest`,`idDimension`) VALUES (?,?,?,?,?,?,?)";
   }
}
