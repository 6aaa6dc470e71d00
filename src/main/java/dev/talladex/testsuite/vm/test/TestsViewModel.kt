/*
 * Holds the tests list with a progress entry per test for the tests screen. populateTests reads
 * tests from the local source with stats, maps them with BusyTestsMapper and reports LOADING, then
 * the data or ERROR, through testsState. refreshTests and saveTest wrap a network sync between two
 * such reloads, so the list shows the state both before and after it. resetTest and deleteTest run
 * single-test actions. refreshTests clears statusCache when startOver is set.
 */
package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.Test
import app.config.DataSource
import app.config.TestRepository
import app.config.SourcedStatsConfig
import app.core.resource.Resource
import app.core.resource.ResourceStatus
import app.core.resource.ResourceViewModel
import app.core.resource.ResourceViewModel.ProgressState
import app.core.resource.ResourceViewModel.ViewError
import app.core.resource.SingleEvent
import app.checkpoint.AddProgressMarkerAction
import app.checkpoint.BusyTestsMapper
import app.checkpoint.ErrorMessageHandler
import app.checkpoint.NetworkErrorHandler
import app.checkpoint.ProgressConsumer
import app.checkpoint.TestProgress
import app.db.dao.BookmarkToggleTask
import app.sync.TestSyncRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.TimeUnit
import unnamed.BusyStatusUpdater
import unnamed.DeletionLogger
import unnamed.TestsActionLambda

class TestsViewModel(
    application: Application,
    @JvmField val testRepository: TestRepository
) : ResourceViewModel(application) {
    /**
     * A LinkedHashMap keeps the tests in the order the mapping step inserted them.
     */
    val testsState = MutableLiveData<Resource<LinkedHashMap<Test, TestProgress>>>()
    /**
     * Collections.synchronizedMap makes each single call synchronized; iterating over the map
     * still needs a lock on the map itself.
     */
    @JvmField val statusCache: MutableMap<Long, TestProgress> = Collections.synchronizedMap(HashMap<Long, TestProgress>())

    /**
     * doOnError sets the ERROR state but does not swallow the error, so callers still receive it.
     * ignoreElement means callers only learn whether the load completed or failed.
     */
    fun populateTests(): Completable {
        return testRepository.getAllTests(SourcedStatsConfig(DataSource.LOCAL, true, 1))
            .subscribeOn(Schedulers.io())
            .map(BusyTestsMapper<Any, Any>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { testsState.value = Resource(ResourceStatus.LOADING, null, null, null) }
            .doOnSuccess(ProgressConsumer<Any>(this))
            .doOnError {
                testsState.value = Resource(ResourceStatus.ERROR, null, null, it.message)
            }
            .ignoreElement()
    }

    /**
     * Steps in order: clear the cache if startOver, then show LOADING, then load the local list,
     * then add a progress marker, then sync over the network on io. ErrorMessageHandler decides
     * which errors from those steps count as completion. Next comes BusyStatusUpdater(0), then the
     * list reloads, then the elapsed time is logged.
     */
    fun refreshTests(startOver: Boolean): Completable {
        val startTime = System.nanoTime()
        return Completable
            .fromAction {
                if (startOver) statusCache.clear()
                testsState.value = Resource(ResourceStatus.LOADING, null, null, null)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                populateTests()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.fromAction(AddProgressMarkerAction(this, startTime, !startOver)))
            .andThen(
                testRepository
                    .syncTests()
                    .subscribeOn(Schedulers.io())
            )
            .observeOn(AndroidSchedulers.mainThread())
            // Network and service errors become a message (none for a background sync) and end
            // the sync; the marker goes either way.
            .onErrorComplete(ErrorMessageHandler<Any>(this, !startOver))
            .doOnTerminate(BusyStatusUpdater(0, startTime, this))
            .andThen(
                populateTests()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // For example, a refresh that started 1,500,000,000 ns earlier logs "Tests
                // refreshed in 1500 ms".
                Timber.d("Tests refreshed in %d ms", TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime))
            }
            .onErrorResumeNext { error ->
                if (startOver) {
                    Completable.error(error)
                } else {
                    Completable.fromAction {
                        testsState.value = Resource(ResourceStatus.ERROR, null, null, error.message)
                    }
                }
            }
    }

    /** The list with each test's busy mark, the sync markers and the one-time errors, as the tests screen reads them. */
    val tests: LiveData<Resource<LinkedHashMap<Test, TestProgress>>> get() = testsState
    /**
     * Returns the same Completable as refreshTests; nothing runs until the caller subscribes.
     */
    fun syncTests(startOver: Boolean): Completable = refreshTests(startOver)
    /**
     * Both properties expose the base class's progressLiveData and errors as read-only LiveData.
     */
    val testsProgress: LiveData<HashMap<Long, ProgressState>> get() = progressLiveData
    val actionEvents: LiveData<SingleEvent<ViewError>> get() = errors

    /**
     * Downloads or updates one test with its media. The card shows UPDATING meanwhile; a network or
     * service error becomes a message.
     */
    fun saveTest(testId: Long) {
        // The chain marks the test with BusyStatusUpdater(3) on the main thread, reloads the list,
        // syncs the test on io, lets NetworkErrorHandler decide which errors complete, marks it
        // with BusyStatusUpdater(4) and reloads again. The chain subscribes itself and is disposed
        // with the view model.
        addDisposable(
            Completable.fromAction(BusyStatusUpdater(3, testId, this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .andThen(populateTests())
                .andThen(
                    testRepository
                        .syncTest(testId)
                        .doOnComplete(DeletionLogger.SYNC_TEST_COMPLETE)
                        .subscribeOn(Schedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete(NetworkErrorHandler<Any>(this))
                .doOnTerminate(BusyStatusUpdater(4, testId, this))
                .andThen(populateTests())
                .subscribe()
        )
    }

    /** The card's reset button: flips the test's bookmark (BookmarkToggleTask), then reloads the list. */
    fun resetTest(testId: Long) {
        // The cast throws ClassCastException when the repository is not a TestSyncRepository;
        // testDao is only reachable through that type.
        val repository = testRepository as TestSyncRepository
        addDisposable(
            Completable.fromCallable(BookmarkToggleTask(repository.testDao, testId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(populateTests())
                .subscribe()
        )
    }

    /** Deletes a downloaded test with the delete chain of TestsActionLambda (kind 2). */
    fun deleteTest(testId: Long) {
        // TestsActionLambda's invoke takes one argument, passed here as null, and the chain itself
        // comes from that class.
        TestsActionLambda(2, this, testId).invoke(null)
    }

    companion object
}
