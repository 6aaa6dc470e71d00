package app.sync;

import app.db.dao.TestDao2;

// Accès aux statistiques de tests par jour.
public final class DayTestStatsGateway {
  /**
   * DayStatsMapper uses this DAO for both the insert and the update paths.
   */
  public final TestDao2 dayTestStatsDao;

  public DayTestStatsGateway(TestDao2 dayTestStatsDao) {
    this.dayTestStatsDao = dayTestStatsDao;
  }
}
