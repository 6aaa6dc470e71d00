/*
 * Supplies the id from the chapter config currently held by the view model's chapterConfig live
 * data, as a zero-argument Kotlin function.
 */
package app.core.chapter.navigation;

import dev.talladex.testsuite.domain.args.ChapterConfig;
import dev.talladex.testsuite.vm.chapters.ChapterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChapterIdProvider extends Lambda<Long> implements Function0<Long> {
    public final ChapterViewModel viewModel;

    @Override
    public Long invoke() {
        ChapterConfig value = (ChapterConfig) viewModel.chapterConfig.getValue();
        // Yields null while no config has been set, so callers must handle a missing id.
        return value != null ? Long.valueOf(value.getChapterId()) : null;
    }

    public ChapterIdProvider(ChapterViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
