package app.live.observer;

import androidx.lifecycle.LiveData;

import d1.r.b.p;

import x0.q.s;
import x0.q.v;

/**
 * Observer that merges the current values of two LiveData objects with a function and stores
 * the result in the target.
 */
public final class LiveDataCombiner<T> implements v<T> {

    public final s owner;

    public final p transform;

    public final LiveData second;

    public final LiveData first;

    public LiveDataCombiner(s owner, p transform, LiveData first, LiveData second) {
        this.owner = owner;
        this.transform = transform;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(T t) {
        // The argument t is ignored; the result depends only on first and second, which go to
        // transform in that order.
        owner.j(transform.d(first.d(), second.d()));
    }
}
