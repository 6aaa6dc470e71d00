/*
 * Supplies the chapter config stored under the "chapterConfig" key of the view model's saved state
 * handle, as a zero-argument Kotlin function; it returns null when that key holds nothing.
 */
package app.core.chapter.navigation;

import dev.talladex.testsuite.domain.args.ChapterConfig;
import dev.talladex.testsuite.vm.chapters.ChapterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChapterConfigProvider extends Lambda<ChapterConfig> implements Function0<ChapterConfig> {
    public final ChapterViewModel viewModel;

    @Override
    public ChapterConfig invoke() {
        return (ChapterConfig) viewModel.savedStateHandle.get("chapterConfig");
    }

    public ChapterConfigProvider(ChapterViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
