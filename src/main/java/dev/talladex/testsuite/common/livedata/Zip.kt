package dev.talladex.testsuite.common.livedata

import androidx.lifecycle.LiveData
import dev.talladex.testsuite.util.live.combine

/** Both sources combined: transform(first, second) whenever either changes (null until a source has a value). */
fun <A, B, R> zip(first: LiveData<A>, second: LiveData<B>, transform: (A?, B?) -> R): LiveData<R> =
    combine(first, second, transform)
