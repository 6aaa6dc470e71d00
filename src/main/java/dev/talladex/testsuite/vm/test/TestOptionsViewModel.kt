/*
 * Loads the choices for a test options screen: the dimension list from the Room database and
 * snapshots of the test modes visible to the user. The init block starts both loads as separate
 * subscriptions, each registered with addDisposable and finishing on the main thread. Either
 * result may arrive first, and an error in one leaves the other running.
 */
package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.db.dao.DimensionDaoImpl
import app.db.dao.DimensionListQuery
import app.mapper.DimensionListToDomainMapper
import app.domain.Dimension
import app.test.model.mode.TestModeSnapshot
import dev.talladex.testsuite.domain.mode.TestMode
import app.config.QuestionSource
import app.sync.DimensionRepository
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.checkpoint.TestModesLoader
import app.checkpoint.TestOptionsStateUpdater
import app.checkpoint.TestOptionsSuccessHandler
import app.test.transition.factory.TestModeRegistry
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ArgumentIdSupplier
import unnamed.ErrorConsumer
import unnamed.LoadingStateConsumer

class TestOptionsViewModel(
    application: Application,
    private val testModeRegistry: TestModeRegistry,
    private val dimensionRepository: DimensionRepository,
    @JvmField val questionRepository: QuestionSource,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ResourceViewModel(application) {
    /**
     * The test id is resolved through ArgumentIdSupplier on the first read of value, not at
     * construction.
     */
    @JvmField val lazyTestId = lazy(
        ArgumentIdSupplier(5, this)
    )
    val dimensionsState = MutableLiveData<Resource<List<Dimension>>>()
    val modeOptionsState = MutableLiveData<Resource<List<TestModeSnapshot>>>()

    init {
        loadOptions()
    }

    /**
     * Single.just evaluates its argument when loadOptions runs, so filtering modesById happens on
     * the calling thread, and subscribeOn(main) does not move that work. TestModesLoader then runs
     * on a computation thread, and the snapshots return to the main thread. For example, if mode 1
     * is visible and mode 2 is hidden, only mode 1 reaches the loader.
     */
    fun loadOptions() {
        // dimensionDao must be a DimensionDaoImpl, otherwise a ClassCastException is thrown before
        // anything subscribes.
        addDisposable(
            RxRoom.createSingle(
                DimensionListQuery(
                    dimensionRepository.dimensionDao as DimensionDaoImpl,
                    RoomSQLiteQuery.acquire("SELECT * FROM dimension", 0),
                ),
            ).map(DimensionListToDomainMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStateConsumer(9, this))
                .subscribe(TestOptionsStateUpdater(this), ErrorConsumer(9, this))
        )

        // Only modes visible to the user are offered as options.
        addDisposable(
            Single.just(testModeRegistry.modesById.values.toList().filter { it.isVisibleForUser })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .flatMap(TestModesLoader<List<TestMode>, Single<List<TestModeSnapshot>>>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStateConsumer(10, this))
                .subscribe(TestOptionsSuccessHandler(this), ErrorConsumer(10, this))
        )
    }
}
