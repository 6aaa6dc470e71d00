package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of entities through containerInsertionAdapter between g() and h().
 */
public class ContainerInsertCallable implements Callable {
   public final ContainerDao dao;
   public final List entities;

   public ContainerInsertCallable(ContainerDao dao, List entities) {
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public Object call() {
      this.dao.database.a();
      this.dao.database.g();

      // m() is reached only when f returns normally; h() runs on both paths.
      try {
         dao.containerInsertionAdapter.f(entities);
         dao.database.m();
         return null;
      } finally {
         this.dao.database.h();
      }
   }
}
