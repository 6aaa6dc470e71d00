package app.media.details.bind;

import app.mapper.ResultFactory;

import d1.h;

import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;

import io.reactivex.functions.Consumer;

/**
 * Consumer that pushes each emitted value into the view model's media item state.
 */
public final class MediaDetailsObserver<T> implements Consumer {
    public final MediaDetailsViewModel model;

    public MediaDetailsObserver(MediaDetailsViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not an h fails here with a ClassCastException.
        h result = (h) obj;
        this.model.mediaItemState.j(ResultFactory.wrapResult(ResultFactory.INSTANCE, result.e, null, 1));
    }
}
