package app.sync;

import app.db.entity.DayTestStatsEntity;
import app.domain.DayTestStats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Mapper qui groupe par clef.
public final class GroupByKeyMapper<T, R> implements io.reactivex.functions.Function {
  public static final GroupByKeyMapper INSTANCE = new GroupByKeyMapper<>();

  // Convertit les entités puis les regroupe par clef, dans l'ordre d'arrivée.
  @Override
  public Object apply(Object o) {
    // Assumes a list of DayTestStatsEntity; any other element type fails in the loop cast.
    Iterable list = (List) o;

    ArrayList domainList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
    for (DayTestStatsEntity entity : (Iterable<DayTestStatsEntity>) list) {
      domainList.add(new DayTestStats(entity.epochDay, entity.testId, entity.correctCount, entity.incorrectCount));
    }

    // Grouped by epoch day; LinkedHashMap keeps the first-seen day order, ascending as queried.
    LinkedHashMap map = new LinkedHashMap<>();
    for (Object item : domainList) {
      Long key = ((DayTestStats) item).epochDay;
      Object group = map.get(key);
      if (group == null) {
        group = new ArrayList<>();
        map.put(key, group);
      }
      ((List) group).add(item);
    }

    return app.mapper.Results.box(map);
  }
}
