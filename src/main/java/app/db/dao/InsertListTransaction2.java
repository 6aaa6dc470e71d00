package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import x0.w.q;

public class InsertListTransaction2 implements Callable {
  public final AnswerDao holder;
  public final List items;

  public InsertListTransaction2(AnswerDao answerDao, List items) {
    this.holder = answerDao;
    this.items = items;
  }

  @Override
  public Object call() {
    q database = holder.database;
    // a and g run before the try, so if either throws, h is skipped.
    database.a();
    database.g();
    try {
      holder.answerInsertAdapter.f(this.items);
      // Reached only when f returns normally; h in finally runs on every later path.
      holder.database.m();
      return null;
    } finally {
      holder.database.h();
    }
  }
}
