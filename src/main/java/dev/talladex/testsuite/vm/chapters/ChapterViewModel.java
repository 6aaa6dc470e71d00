/*
 * Loads a chapter when created and exposes it as a resource, and loads tapped chapters for
 * navigation. The chapter id comes lazily from ChapterIdProvider; the load runs on the io
 * scheduler, is reshaped by ChapterLoadTransform and delivered on the main thread, where the
 * loading and result consumers write the state. Each subscription is passed to addDisposable.
 */
package dev.talladex.testsuite.vm.chapters;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.config.ChapterRepository;
import app.core.chapter.navigation.ChapterConfigProvider;
import app.core.chapter.navigation.ChapterIdProvider;
import app.core.chapter.navigation.ChapterLoadTransform;
import app.core.chapter.navigation.ChapterNavigationObserver;
import app.core.chapter.navigation.ChapterNavigationPayload;
import app.core.resource.Resource;
import app.core.resource.ResourceViewModel;
import app.core.resource.SingleEvent;
import app.domain.Chapter;

import dev.talladex.testsuite.domain.args.ChapterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ChapterResultConsumer;
import unnamed.LoadingStateConsumer;

/**
 * The chapters screen: the opened chapter with the chapters it unfolds, and a one-time event to
 * open a tapped chapter. Without a "chapterConfig" it opens the root chapter (id 0), whose
 * children make the table of contents.
 */
public final class ChapterViewModel extends ResourceViewModel {
    public static final long ROOT_CHAPTER_ID = 0L;

    public final ChapterRepository chapterRepository;
    public final SavedStateHandle savedStateHandle;
    public final Lazy<ChapterConfig> chapterConfig = LazyKt.lazy(new ChapterConfigProvider(this));
    public final Lazy<Long> chapterId = LazyKt.lazy(new ChapterIdProvider(this));
    public final MutableLiveData<Resource<List<Chapter>>> chapters = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<ChapterNavigationPayload>> chapterNavigation = new MutableLiveData<>();

    public ChapterViewModel(Application application, ChapterRepository chapterRepository, SavedStateHandle savedStateHandle) {
        super(application);
        this.chapterRepository = chapterRepository;
        this.savedStateHandle = savedStateHandle;
        // Reading the lazy value computes it once, here at construction; later reads return the
        // same id.
        Long id = chapterId.getValue();
        // Kind 0 loads the root, kind 1 a given chapter; both post to chapters.
        int kind = id == null ? 0 : 1;
        // Example: with no id the repository is asked for chapter 0 and kind 0 is passed; with id
        // 7, chapter 7 and kind 1.
        addDisposable(chapterRepository.getChapter(id == null ? ROOT_CHAPTER_ID : id)
                .flatMap(new ChapterLoadTransform<>(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStateConsumer<>(kind, this))
                .subscribe(new ChapterResultConsumer<>(kind, this)));
    }

    public final void onChapterClicked(long id) {
        // No doOnSubscribe step runs here, so chapters keeps its current state while the tapped
        // chapter loads and only the observer reacts to the result.
        addDisposable(chapterRepository.getChapter(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterNavigationObserver<>(this)));
    }
}
