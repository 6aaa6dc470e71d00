/*
 * Turns the image configuration stored under config in the saved state into a UiResult on
 * mediaLiveData. A media id starts a Room lookup of that row, mapped with errors mapped, run with
 * the IO and main-thread schedulers and reported through three callbacks on this view model. A uri
 * is wrapped and published at once, and a configuration of neither kind leaves the live data with
 * no value.
 */
package dev.talladex.testsuite.vm.media;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import dao.MediaDao;

import dev.talladex.testsuite.domain.args.ImageConfig;

import disposables.Disposable;

import functions.MediaFunctions;

import imageconfig.MediaImageConfig;
import imageconfig.UriImageConfig;

import io.reactivex.rxjava3.core.Single;

import java.util.Objects;

import mainthread.AndroidSchedulers;

import mediastate.ImageSource;
import mediastate.ImageViewModelCallback;

import queries.QueryCallable;

import repository.MediaRepository;

import room.RoomQuery;

import runtimechecks.Checks;

import schedulers.Schedulers;

import singles.SingleMap;
import singles.SingleOnError;
import singles.SinglePeek;

import states.UiResult;

import support.SupportUtils;

import viewmodel.BaseViewModel;
import viewmodel.UiResults;

/**
 * View model used for
 * {@link dev.talladex.testsuite.ui.media.ImageFragment}.
 */
public final class ImageViewModel extends BaseViewModel {

    /**
     * Observed by the image screen's MediaObserver; it starts with no value.
     */
    public final MutableLiveData mediaLiveData;

    /**
     * Implements construction of view model using arguments and the repository.
     *
     * @param application       Reference to parent application.
     * @param mediaRepository   Instance of repository.
     * @param savedStateHandle  Saved state holding the image configuration.
     */
    public ImageViewModel(
            final Application application,
            final MediaRepository mediaRepository,
            final SavedStateHandle savedStateHandle
    ) {
        super(application);
        Checks.checkNotNullParameter(mediaRepository, "mediaRepository");
        Checks.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        // The configuration must be present under config; checkNotNull rejects a missing entry
        // before the cast.
        final Object streamInfoValue = savedStateHandle.get("config");
        Checks.checkNotNull(streamInfoValue);
        final ImageConfig streamInfo = (ImageConfig) streamInfoValue;

        this.mediaLiveData = new MutableLiveData();

        if (streamInfo instanceof MediaImageConfig) {
            final long v = ((MediaImageConfig) streamInfo).mediaId;

            final MediaDao mediaDao = mediaRepository.mediaDao;
            Objects.requireNonNull(mediaDao);
            // The query has one placeholder, bound at 1-based index 1, so a mediaId of 42 selects
            // the row whose id is 42.
            final RoomQuery query = RoomQuery.acquire("SELECT * FROM media WHERE id = ?", 1);
            query.bindLong(1, v);
            final Single single = SupportUtils.createSingle(new QueryCallable(mediaDao, query, 17));
            final Single mapped = new SingleOnError(new SingleMap(single, MediaFunctions.MAPPER, 1), MediaFunctions.ERROR_MAPPER)
                            .o(Schedulers.IO)
                            .i(AndroidSchedulers.mainThread());
            final Disposable subscription = new SinglePeek(mapped, new ImageViewModelCallback(this, 0), 1)
                            .subscribe(new ImageViewModelCallback(this, 1), new ImageViewModelCallback(this, 2));
            // Kept in the base view model's disposables so the pending query can be disposed with
            // the other subscriptions.
            disposables.add(subscription);
        } else if (streamInfo instanceof UriImageConfig) {
            final UiResult defaultResult = UiResults.DEFAULT;
            // A uri needs no database work: it is wrapped in an ImageSource inside a UiResult and
            // handed straight to the live data.
            this.mediaLiveData.j(UiResult.of(new ImageSource(((UriImageConfig) streamInfo).uri)));
        }
    }

}
