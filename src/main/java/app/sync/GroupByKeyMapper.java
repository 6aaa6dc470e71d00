package app.sync;

import app.db.entity.ScoreEntity;
import app.domain.DayTestStats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Mapper qui groupe par clef.
public final class GroupByKeyMapper<T, R> implements b1.b.t.d {
  public static final GroupByKeyMapper INSTANCE = new GroupByKeyMapper<>();

  // Convertit les entités puis les regroupe par clef, dans l'ordre d'arrivée.
  @Override
  public Object a(Object o) {
    // Assumes a list of ScoreEntity; any other element type fails in the loop cast.
    Iterable list = (List) o;

    ArrayList domainList = new ArrayList<>(b1.b.w.a.m(list, 10));
    for (ScoreEntity entity : (Iterable<ScoreEntity>) list) {
      domainList.add(new DayTestStats(entity.parentKey, entity.epochDay, entity.correctCount, entity.incorrectCount));
    }

    // LinkedHashMap keeps the first-seen key order. For example, parent keys 5, 3, 5 give group 5
    // with two items, then group 3.
    LinkedHashMap map = new LinkedHashMap<>();
    for (Object item : domainList) {
      Long key = ((DayTestStats) item).parentKey;
      Object group = map.get(key);
      if (group == null) {
        group = new ArrayList<>();
        map.put(key, group);
      }
      ((List) group).add(item);
    }

    return new d1.h<>(map);
  }
}
