/*
 * Registers both sources on one MediatorLiveData, each with its own LiveDataCombiner that holds
 * the result, both sources and the transform.
 */
package dev.talladex.testsuite.util.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.live.observer.LiveDataCombiner

/**
 * A LiveData of transform(first, second), recomputed whenever either source changes; a source
 * that has not emitted yet gives null.
 */
fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, transform: (A?, B?) -> R): LiveData<R> {
    // Sources are observed only while the result has an active observer, as MediatorLiveData
    // works.
    val result = MediatorLiveData<R>()
    result.addSource(first, LiveDataCombiner<A>(result, transform, first, second))
    result.addSource(second, LiveDataCombiner<B>(result, transform, first, second))
    return result
}
