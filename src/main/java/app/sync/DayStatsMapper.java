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
  public final long parentKey;
  public final long epochDay;
  public final boolean isSuccess;

  public DayStatsMapper(DayTestStatsGateway owner, long parentKey, long epochDay, boolean isSuccess)
  {
    this.owner = owner;
    this.parentKey = parentKey;
    this.epochDay = epochDay;
    this.isSuccess = isSuccess;
  }

  @Override
  public Object apply(Object o) {
    // Any non-empty list, whatever its size, takes the update path below.
    List it = (List) o;

    // Aucune statistique pour ce jour : on en crée une.
    if (it.isEmpty()) {
      DayTestStatsDao dao = owner.dayTestStatsDao;
      // Counts this answer once. A success gives correct 1 and incorrect 0; a failure gives 0 and
      // 1.
      DayTestStatsEntity stats = new DayTestStatsEntity(parentKey, epochDay, isSuccess ? 1 : 0, isSuccess ? 0 : 1);
      return new CompletableFromCallable(new InsertStatsTask(dao, stats));
    }

    // For an existing day row, only the matching counter changes, selected by parentKey and
    // epochDay.
    if (isSuccess) {
      return new CompletableFromCallable(new CorrectCountIncrementCallable(owner.dayTestStatsDao, parentKey, epochDay));
    }

    return new CompletableFromCallable(new IncorrectCountIncrementCallable(owner.dayTestStatsDao, parentKey, epochDay));
  }
}
