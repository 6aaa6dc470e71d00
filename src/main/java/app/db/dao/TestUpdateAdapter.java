package app.db.dao;

import app.db.entity.TestCore;
import app.db.entity.TestEntity;

import x0.w.q;
import x0.y.a.f;

public class TestUpdateAdapter extends x0.w.f {
  @Override
  public void e(f stmt, Object o) {
    TestEntity value = (TestEntity) o;
    // Position 1 sets id and position 9 the WHERE id; both come from value.id, so the row is
    // matched and rewritten under the same key.
    stmt.s(1, value.id);
    final TestCore _tmpV1 = value.testCore;
    if (_tmpV1 != null) {
      stmt.s(2, _tmpV1.id);
      stmt.s(3, _tmpV1.parentId);
      if (_tmpV1.title == null) {
        stmt.E(4);
      } else {
        stmt.D(4, _tmpV1.title);
      }
      if (_tmpV1.description == null) {
        stmt.E(5);
      } else {
        stmt.D(5, _tmpV1.description);
      }
      if (_tmpV1.name == null) {
        stmt.E(6);
      } else {
        stmt.r(6, _tmpV1.name);
      }
      stmt.s(7, _tmpV1.position);
      // Checked first because unboxing a null Integer would throw NullPointerException.
      if (_tmpV1.questionCount == null) {
        stmt.E(8);
      } else {
        stmt.s(8, _tmpV1.questionCount.intValue());
      }
    } else {
      // With no testCore, positions 2 to 8 all go through E, as each null field does above.
      stmt.E(2);
      stmt.E(3);
      stmt.E(4);
      stmt.E(5);
      stmt.E(6);
      stmt.E(7);
      stmt.E(8);
    }
    stmt.s(9, value.id);
  }

  public TestUpdateAdapter(TestDao testDao, q database) {
    super(database);
  }

  @Override
  public String c() {
    // UPDATE OR ABORT backs out this statement on a constraint conflict; the nine ? match
    // positions 1 to 9 in e.
    return "UPDATE OR ABORT `test` SET `id` = ?,`createAt` = ?,`updateAt` = ?,`title` = ?,`description` = ?,`tag` = ?,`priority` = ?,`version` = ? WHERE `id` = ?";
  }
}
