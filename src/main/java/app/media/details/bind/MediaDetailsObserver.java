/*
 * Unboxes each emitted Result, converts it with ResultFactory.fromResult$default, and sets the
 * outcome as the new value of the media details view model's media state.
 */
package app.media.details.bind;

import app.mapper.ResultFactory;

import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;

import io.reactivex.functions.Consumer;

public final class MediaDetailsObserver<T> implements Consumer {
    public final MediaDetailsViewModel model;

    public MediaDetailsObserver(MediaDetailsViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not a kotlin.Result fails here with a ClassCastException.
        kotlin.Result result = (kotlin.Result) obj;
        this.model.media.setValue(ResultFactory.fromResult$default(ResultFactory.INSTANCE, app.mapper.Results.unbox(result), null, 1));
    }
}
