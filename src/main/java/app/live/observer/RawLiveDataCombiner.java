package app.live.observer;

import androidx.lifecycle.LiveData;

import d1.r.b.p;

import x0.q.s;
import x0.q.v;

/**
 * Implements v as a raw type, so a takes Object; otherwise its body matches LiveDataCombiner.
 */
public final class RawLiveDataCombiner<T> implements v {

    public final s owner;

    public final p transform;

    public final LiveData second;

    public final LiveData first;

    public RawLiveDataCombiner(s owner, p transform, LiveData first, LiveData second) {
        this.owner = owner;
        this.transform = transform;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(Object t) {
        // The argument is ignored; first is passed to transform before second.
        owner.j(transform.d(first.d(), second.d()));
    }
}
