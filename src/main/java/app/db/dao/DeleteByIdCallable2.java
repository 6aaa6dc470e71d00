package app.db.dao;

import java.util.concurrent.Callable;

import x0.w.a0;
import x0.w.q;
import x0.y.a.f;

public class DeleteByIdCallable2 implements Callable {
  public final AnswerDao holder;
  public final long id;

  public DeleteByIdCallable2(AnswerDao answerDao, long id) {
    this.holder = answerDao;
    this.id = id;
  }

  @Override
  public Object call() {
    // Taken and bound to id at position 1 before the transaction starts.
    f _stmt = holder.answerStatement.a();
    _stmt.s(1, id);
    q database = holder.database;
    database.a();
    database.g();
    try {
      _stmt.x();
      holder.database.m();
      return null;
    } finally {
      holder.database.h();
      a0 _tmpAtomicBool = holder.answerStatement;
      // Compared by identity: a.set(false) runs only when _stmt is the same instance held in c.
      if (_stmt == _tmpAtomicBool.c) {
        _tmpAtomicBool.a.set(false);
      }
    }
  }
}
