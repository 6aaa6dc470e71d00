// Stand-in for room-rxjava2's RxRoom (no Room 2.3 build of it is served): the one member the app calls.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query callable on each subscription; an exception it throws becomes the error. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
