package app.db.dao;

import java.util.concurrent.Callable;

import x0.w.a0;
import x0.w.q;
import x0.y.a.f;

public class DeleteByIdCallable implements Callable {
    public final MediaContainerDaoImpl holder;

    public final long id;

    public DeleteByIdCallable(MediaContainerDaoImpl mediaContainerDao, long id) {
      this.holder = mediaContainerDao;
      this.id = id;
    }

    @Override
    public Object call() {
      // The statement is taken and bound to id at position 1 before the transaction starts.
      f _stmt = holder.deleteMediaQuery.a();
      _stmt.s(1, id);
      q database = holder.database;
      database.a();
      database.g();
      try {
        // If x throws, m is skipped, while h and the check below still run.
        _stmt.x();
        holder.database.m();
        return null;
      } finally {
        holder.database.h();
        a0 _tmpAtomicBool = holder.deleteMediaQuery;
        // Compared by identity: a.set(false) runs only when _stmt is the same instance held in c.
        if (_stmt == _tmpAtomicBool.c) {
          _tmpAtomicBool.a.set(false);
        }
      }
    }
}
