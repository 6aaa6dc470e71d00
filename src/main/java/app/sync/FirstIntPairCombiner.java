/*
 * Combines two integer lists, such as the results of two count queries, into one boxed Pair of
 * their first values.
 */
package app.sync;

import java.util.List;

// Paire des premières valeurs des deux listes, 0 pour une liste vide.
public final class FirstIntPairCombiner<T1, T2, R>
  implements io.reactivex.functions.BiFunction<List<? extends Integer>, List<? extends Integer>, kotlin.Result<? extends kotlin.Pair<? extends Integer, ? extends Integer>>> {
  /**
   * Holds no state, so this one shared INSTANCE can serve every call.
   */
  public static final FirstIntPairCombiner INSTANCE = new FirstIntPairCombiner();

  // Construit la paire de valeur.
  @Override
  public kotlin.Result<kotlin.Pair<Integer, Integer>> apply(List<? extends Integer> t1, List<? extends Integer> t2) {
    // firstOrNull yields null for an empty list; for example t1 = [] and t2 = [3] gives Pair(0,
    // 3).
    Integer correctCount = (Integer) kotlin.collections.CollectionsKt.firstOrNull(t1);
    Integer incorrectCount = (Integer) kotlin.collections.CollectionsKt.firstOrNull(t2);

    if (correctCount == null) {
      correctCount = 0;
    }

    if (incorrectCount == null) {
      incorrectCount = 0;
    }

    // The unchecked cast only fits the boxed value to the declared generic return type.
    return (kotlin.Result<kotlin.Pair<Integer, Integer>>) app.mapper.Results.box(new kotlin.Pair<>(correctCount, incorrectCount));
  }
}
