/*
 * Reacts to a loaded chapter result by publishing a one-time navigation event with the chapter's
 * descriptor id and title, or by posting a generic error when no chapter came through.
 */
package app.core.chapter.navigation;

import app.domain.Chapter;
import app.domain.ChapterDescriptor;
import app.core.resource.ResourceViewModel;
import app.core.resource.SingleEvent;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterNavigationObserver<T> implements Consumer {
    public final ChapterViewModel viewModel;

    @Override
    public void accept(Object o) {
        Object value = app.mapper.Results.unbox(o);
        // Any kotlin.Result.Failure value counts as no chapter, which leads to the generic error below.
        Chapter chapter = (Chapter) (value instanceof kotlin.Result.Failure ? null : value);
        if (chapter != null) {
            ChapterDescriptor descriptor;
            // setValue means accept must run on the main thread; the SingleEvent wrapper lets only
            // the first observer that asks act on this navigation.
            viewModel.chapterNavigation.setValue(new SingleEvent<>(new ChapterNavigationPayload(
                    (descriptor = chapter.descriptor).descriptorId, descriptor.title)));
        } else {
            viewModel.postError(new ResourceViewModel.ViewError("Unknown error"));
        }
    }

    public ChapterNavigationObserver(ChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
