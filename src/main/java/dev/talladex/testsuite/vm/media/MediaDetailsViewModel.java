/*
 * Looks up one media row by the id taken from the screen's arguments as soon as the view model is
 * built, maps it to a MediaKey and publishes it through the media LiveData. The query runs through
 * RxRoom on the io scheduler, and its result comes back on the main thread. Subscribing sets the
 * loading state, a result goes to MediaDetailsObserver and an error goes to ErrorConsumer. The
 * subscription is handed to ResourceViewModel through addDisposable.
 */
package dev.talladex.testsuite.vm.media;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.core.resource.Resource;
import app.core.resource.ResourceViewModel;
import app.db.dao.MediaLookupQuery;
import app.domain.MediaKey;
import app.mapper.MediaToDomainMapper;
import app.media.details.bind.MediaDetailsObserver;
import app.sync.MediaRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ArgumentIdSupplier;
import unnamed.ErrorConsumer;
import unnamed.LoadingStateConsumer;

/**
 * The media row of the "mediaId" argument; its key names the file the details screen shows.
 */
public final class MediaDetailsViewModel extends ResourceViewModel {
    public final MediaRepository mediaRepository;
    public final SavedStateHandle savedStateHandle;

    public final MutableLiveData<Resource<MediaKey>> media = new MutableLiveData<>();

    /**
     * Resolved once, on its first getValue() call, which happens in the constructor below; field
     * initialisers have already run by then.
     */
    public final Lazy<Long> mediaId = LazyKt.lazy(new ArgumentIdSupplier(2, this));

    public MediaDetailsViewModel(Application application, MediaRepository mediaRepository, SavedStateHandle savedStateHandle) {
        super(application);
        this.mediaRepository = mediaRepository;
        this.savedStateHandle = savedStateHandle;
        // The screen never asks for a load, so the media is looked up once, here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE id = ?", 1);
        query.bindLong(1, mediaId.getValue());
        addDisposable(RxRoom.createSingle(new MediaLookupQuery(mediaRepository.mediaDao, query))
                .map(MediaToDomainMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStateConsumer<>(4, this))
                .subscribe(new MediaDetailsObserver<>(this), new ErrorConsumer<>(2, this)));
    }

    /**
     * Always returns the same instance, so an observer attached once sees every later result.
     */
    public MutableLiveData<Resource<MediaKey>> getMedia() {
        return media;
    }
}
