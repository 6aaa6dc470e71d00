package app.live.observer;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Observer that merges the current values of two LiveData objects with a function and stores
 * the result in the target.
 */
public final class LiveDataCombiner<T> implements Observer<T> {

    public final MediatorLiveData owner;

    public final Function2 transform;

    public final LiveData second;

    public final LiveData first;

    public LiveDataCombiner(MediatorLiveData owner, Function2 transform, LiveData first, LiveData second) {
        this.owner = owner;
        this.transform = transform;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(T t) {
        // The argument t is ignored; the result depends only on first and second, which go to
        // transform in that order.
        owner.setValue(transform.invoke(first.getValue(), second.getValue()));
    }
}
