package app.db.dao;

import app.db.entity.MediaContainerEntity;

import x0.w.a0;
import x0.w.g;
import x0.w.q;

public final class MediaContainerDaoImpl {
  public final q database;
  public final g<MediaContainerEntity> insertionAdapter;
  public final a0 deleteMediaQuery;

  /**
   * Both helpers are created once per instance and bound to the same database passed here.
   */
  public MediaContainerDaoImpl(q database) {
    this.database = database;
    this.insertionAdapter = new MediaContainerInsertAdapter(this, database);
    this.deleteMediaQuery = new DeleteMediaContainerQuery(this, database);
  }
}
