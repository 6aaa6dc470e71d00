package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.domain.Test
import app.config.DefaultsProvider
import app.config.SourcedStatsConfig
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.checkpoint.TestProgress
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.TimeUnit

class TestsViewModel(
    application: Application,
    private val testRepository: DefaultsProvider
) : ResourceViewModel(application) {
    val testsState = MutableLiveData<Resource<LinkedHashMap<Test, TestProgress>>>()
    /**
     * Synchronized because it is read in the map step and cleared in refreshTests, which may run
     * on different threads.
     */
    val statusCache: MutableMap<Long, TestProgress> = Collections.synchronizedMap(HashMap<Long, TestProgress>())

    fun populateTests(): Completable {
        return testRepository.getAllTests(SourcedStatsConfig(includeStats = true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { tests ->
                tests.associateWithTo(LinkedHashMap<Test, TestProgress>()) { test ->
                    statusCache[test.id] ?: TestProgress.IDLE
                }
            }
            .doOnSubscribe { testsState.value = Resource.loading() }
            .doOnSuccess { testsState.value = Resource.success(it) }
            .doOnError {
                // The message may be null.
                val message = it.message
                testsState.value = Resource.error(message)
            }
            .ignoreElement()
    }

    /**
     * Shows the cached list first, then syncs, then reloads the list. With startOver, the status
     * cache is cleared first, so every test shows as IDLE.
     */
    fun refreshTests(startOver: Boolean): Completable {
        val startTime = System.nanoTime()
        return Completable
            .fromAction {
                if (startOver) statusCache.clear()
                testsState.value = Resource.loading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                populateTests()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                testRepository
                    .syncTests()
                    .subscribeOn(Schedulers.io())
            )
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                populateTests()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                Timber.d("Tests refreshed in %d ms", TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime))
            }
            .onErrorResumeNext { error ->
                if (startOver) {
                    Completable.error(error)
                } else {
                    Completable.fromAction {
                        testsState.value = Resource.error(error.message)
                    }
                }
            }
    }

    companion object
}
