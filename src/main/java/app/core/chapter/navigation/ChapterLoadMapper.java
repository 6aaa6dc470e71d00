/*
 * Maps a child chapter descriptor to the repository call that loads that chapter by its descriptor
 * id, reaching the repository through the transform's view model on every call.
 */
package app.core.chapter.navigation;

import app.domain.ChapterDescriptor;
import app.config.ChapterRepository;

import dev.talladex.testsuite.repository.impl.ChapterRepositoryImpl;

import io.reactivex.functions.Function;

public final class ChapterLoadMapper<T, R> implements Function {
    public final ChapterLoadTransform loader;

    @Override
    public Object apply(Object o) {
        ChapterDescriptor descriptor = (ChapterDescriptor) o;
        ChapterRepository repository = loader.viewModel.chapterRepository;
        long descriptorId = descriptor.descriptorId;
        // The repository must be a ChapterRepositoryImpl, since the call goes through that cast.
        return ((ChapterRepositoryImpl) repository).getChapter(descriptorId);
    }

    public ChapterLoadMapper(ChapterLoadTransform loader) {
        this.loader = loader;
    }
}
