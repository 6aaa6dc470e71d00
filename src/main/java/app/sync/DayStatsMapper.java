/*
 * Records one answer to a test on one epoch day. apply receives a list and only checks whether it
 * is empty. It then returns a deferred Completable that either inserts a new day row or increments
 * one counter of the existing row, using the DAO held by DayTestStatsGateway.
 */
package app.sync;

import app.db.dao.CorrectCountIncrementCallable;
import app.db.dao.DayTestStatsDao;
import app.db.dao.IncorrectCountIncrementCallable;
import app.db.dao.InsertStatsTask;
import app.db.entity.DayTestStatsEntity;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

// Mapper statistiques de jour.
public final class DayStatsMapper<T, R> implements io.reactivex.functions.Function {
  public final DayTestStatsGateway owner;
  public final long epochDay;
  public final long testId;
  public final boolean isSuccess;

  public DayStatsMapper(DayTestStatsGateway owner, long epochDay, long testId, boolean isSuccess)
  {
    this.owner = owner;
    this.epochDay = epochDay;
    this.testId = testId;
    this.isSuccess = isSuccess;
  }

  @Override
  public Object apply(Object o) {
    // Only the list's emptiness is used; its elements are never read.
    List it = (List) o;

    // Aucune statistique pour ce jour : on en crée une.
    if (it.isEmpty()) {
      DayTestStatsDao dao = owner.dayTestStatsDao;
      // With isSuccess true the two counts are 1 then 0; with false they are 0 then 1, so a new
      // row counts exactly this answer.
      DayTestStatsEntity stats = new DayTestStatsEntity(epochDay, testId, isSuccess ? 1 : 0, isSuccess ? 0 : 1);
      return new CompletableFromCallable(new InsertStatsTask(dao, stats));
    }

    // For an existing day row, only the matching counter changes, selected by epochDay and
    // testId.
    if (isSuccess) {
      return new CompletableFromCallable(new CorrectCountIncrementCallable(owner.dayTestStatsDao, epochDay, testId));
    }

    return new CompletableFromCallable(new IncorrectCountIncrementCallable(owner.dayTestStatsDao, epochDay, testId));
  }
}
