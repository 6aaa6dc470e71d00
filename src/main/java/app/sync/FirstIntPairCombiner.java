package app.sync;

import java.util.List;

// Paire des premières valeurs des deux listes, 0 pour une liste vide.
public final class FirstIntPairCombiner<T1, T2, R>
  implements b1.b.t.b<List<? extends Integer>, List<? extends Integer>, d1.h<? extends d1.f<? extends Integer, ? extends Integer>>> {
  public static final FirstIntPairCombiner INSTANCE = new FirstIntPairCombiner();

  // Construit la paire de valeur.
  @Override
  public d1.h<d1.f<Integer, Integer>> a(List<? extends Integer> t1, List<? extends Integer> t2) {
    Integer overallCount = (Integer) d1.n.g.i(t1);
    Integer parentKey = (Integer) d1.n.g.i(t2);

    // A null first value becomes 0, so the pair never holds null. The pair order is t1, then t2.
    if (overallCount == null) {
      overallCount = 0;
    }

    if (parentKey == null) {
      parentKey = 0;
    }

    return new d1.h<>(new d1.f<>(overallCount, parentKey));
  }
}
