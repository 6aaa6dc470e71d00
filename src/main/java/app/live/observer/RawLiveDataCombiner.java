/*
 * Recomputes a MediatorLiveData's value from the current values of two LiveData sources each time
 * it is notified.
 */
package app.live.observer;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Implements Observer as a raw type, so onChanged takes Object; otherwise its body matches LiveDataCombiner.
 */
public final class RawLiveDataCombiner implements Observer {

    public final MediatorLiveData owner;

    public final Function2 transform;

    public final LiveData second;

    public final LiveData first;

    public RawLiveDataCombiner(MediatorLiveData owner, Function2 transform, LiveData first, LiveData second) {
        this.owner = owner;
        this.transform = transform;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object t) {
        // t is ignored; both sources are read fresh, so transform may get null for a source not
        // yet set, and setValue requires the main thread.
        owner.setValue(transform.invoke(first.getValue(), second.getValue()));
    }
}
