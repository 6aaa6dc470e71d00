package app.db.dao;

import app.db.entity.AnswerEntity;

import x0.w.g;
import x0.w.q;
import x0.y.a.f;

public class AnswerInsertionAdapter extends g {
  @Override
  public void e(f stmt, Object o) {
    AnswerEntity value = (AnswerEntity) o;
    stmt.s(1, value.id);
    stmt.s(2, value.createdAt);
    stmt.s(3, value.updatedAt);
    final int _tmp;
    // SQLite has no boolean type, so isCorrect is written as 1 for true and 0 for false.
    _tmp = value.isCorrect ? 1 : 0;
    stmt.s(4, _tmp);
    stmt.s(5, value.index);
    stmt.s(6, value.idContent);
    stmt.s(7, value.idQuestion);
  }

  public AnswerInsertionAdapter(AnswerDao answerDao, q database) {
    super(database);
  }

  @Override
  public String c() {
    // INSERT OR REPLACE removes any row with a conflicting key first; the seven columns are listed
    // in the order e fills positions 1 to 7.
    return "INSERT OR REPLACE INTO `answer` (`id`,`createdAt`,`updatedAt`,`isCorrect`,`index`,`idContent`,`idQuestion`) VALUES (?,?,?,?,?,?,?)";
  }
}
