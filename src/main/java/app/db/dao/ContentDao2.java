package app.db.dao;

import app.db.entity.TypeEntity;

public final class ContentDao2 {
   public final x0.w.q database;
   public final x0.w.g<TypeEntity> contentInsertionAdapter;

   public ContentDao2(x0.w.q database) {
      this.database = database;
      // Built once per DAO and shared by every ContentInsertCallable that uses it.
      this.contentInsertionAdapter = new ContentTypeInsertAdapter(this, database);
   }
}
