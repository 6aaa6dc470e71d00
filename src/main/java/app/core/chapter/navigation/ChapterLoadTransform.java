/*
 * Takes a boxed chapter result and returns a Single of a boxed chapter list. The list holds just
 * the chapter, or, when its descriptor asks to unfold children, the chapter followed by each child
 * loaded through ChapterLoadMapper and unwrapped by ChapterListMapper. A failed input result
 * throws before either branch is reached.
 */
package app.core.chapter.navigation;

import app.domain.Chapter;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public final class ChapterLoadTransform<T, R> implements Function {
    public final ChapterViewModel viewModel;

    @Override
    public Object apply(Object o) {
        Object value = app.mapper.Results.unbox(o);
        kotlin.ResultKt.throwOnFailure(value);
        Chapter chapter = (Chapter) value;
        Single single;
        // startWith pushes the original boxed result o, not the unwrapped chapter, so
        // ChapterListMapper can unbox every element the same way; concatMapSingle keeps the
        // children in descriptor order and prefetches 2 descriptors.
        if (chapter.descriptor.unfoldChildrenAsChapter) {
            // The chapter itself comes first, then its children, loaded in order
            single = Observable.fromIterable(chapter.childChapterDescriptors)
                    .concatMapSingle(new ChapterLoadMapper<>(this), 2)
                    .startWith(o)
                    .toList()
                    .map(ChapterListMapper.INSTANCE);
        } else {
            List list = kotlin.collections.CollectionsKt.listOf(chapter);
            Object result = app.mapper.Results.box(list);
            single = Single.just(result);
        }
        return single;
    }

    public ChapterLoadTransform(ChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
