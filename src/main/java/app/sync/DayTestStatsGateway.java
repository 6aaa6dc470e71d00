package app.sync;

import app.db.dao.DayTestStatsDao;

// Accès aux statistiques de tests par jour.
public final class DayTestStatsGateway {
  /**
   * DayStatsMapper uses this DAO for both the insert and the update paths.
   */
  public final DayTestStatsDao dayTestStatsDao;

  public DayTestStatsGateway(DayTestStatsDao dayTestStatsDao) {
    this.dayTestStatsDao = dayTestStatsDao;
  }
}
