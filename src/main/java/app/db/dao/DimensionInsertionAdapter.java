package app.db.dao;

import app.db.entity.TagEntity;

import x0.w.g;
import x0.w.q;
import x0.y.a.f;

public class DimensionInsertionAdapter extends g {
  public DimensionInsertionAdapter(DimensionDao dimensionDao, q database) {
    super(database);
  }

  @Override
  public void e(f stmt, Object o) {
    TagEntity value = (TagEntity) o;
    stmt.s(1, value.id);
    stmt.s(2, value.createdAt);
    stmt.s(3, value.updatedAt);
    // name and tag are the only positions with a null branch; the numeric fields always go through
    // s.
    if (value.name == null) {
      stmt.E(4);
    } else {
      stmt.D(4, value.name);
    }
    if (value.tag == null) {
      stmt.E(5);
    } else {
      stmt.D(5, value.tag);
    }
    stmt.s(6, value.columnCount);
  }

  @Override
  public String c() {
    // INSERT OR REPLACE overwrites a row with the same key; positions 1 to 6 follow this column
    // list.
    return "INSERT OR REPLACE INTO `dimension` (`id`,`createdAt`,`updatedAt`,`name`,`tag`,`columnCount`) VALUES (?,?,?,?,?,?)";
  }
}
