/*
 * Turns the list of per-chapter results gathered by the loading chain into one boxed result
 * holding a plain list of chapters, kept in the same order.
 */
package app.core.chapter.navigation;

import app.domain.Chapter;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListMapper<T, R> implements Function {
    public static final ChapterListMapper INSTANCE = new ChapterListMapper<>();

    @Override
    public Object apply(Object o) {
        Iterable iterable = (List) o;
        // The input is a List, so the capacity is its exact size; 10 is only the fallback for
        // inputs that are not collections.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Unwraps every loaded result, failing on the first failed one
        for (Object result : iterable) {
            Object value = app.mapper.Results.unbox(result);
            kotlin.ResultKt.throwOnFailure(value);
            list.add((Chapter) value);
        }
        return app.mapper.Results.box(list);
    }
}
