package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.domain.Question
import app.domain.Reason
import app.config.ConfigDefaults
import app.config.DimensionConfig
import app.sync.AppResources
import app.sync.DimensionRepository
import app.sync.TestSuiteGateway
import app.core.shared.ui.base.Event
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.checkpoint.LongToTimestampMapper
import app.checkpoint.QuestionAnswerMapper
import app.checkpoint.QuestionObserver
import app.test.transition.factory.TestModeRegistry
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ArgumentIdSupplier
import unnamed.ErrorConsumer
import unnamed.LoadingStateConsumer
import java.util.concurrent.TimeUnit

class QuestionViewModel(
    application: Application,
    private val questionRepository: DimensionConfig,
    private val reasonRepository: AppResources,
    private val reportRepository: TestSuiteGateway,
    private val testModeRegistry: TestModeRegistry,
    private val dimensionRepository: DimensionRepository,
    private val savedStateHandle: SavedStateHandle,
) : ResourceViewModel(application) {
    private val lazyQuestionSource by lazy(
        ArgumentIdSupplier(3, this)
    )
    /**
     * Resolved on first access, which happens during the init load below.
     */
    private val testIdLazy: Long by lazy(
        ArgumentIdSupplier(4, this)
    )
    val questionState = MutableLiveData<Resource<Question>>()
    val reasonsState = MutableLiveData<Event<List<Reason>>>()

    /**
     * Loads once at construction. Calling loadQuestion again adds a second subscription without
     * disposing the first.
     */
    init {
        loadQuestion()
    }

    fun loadQuestion() {
        // getMode and the source factory run on the calling thread while the chain is built. Only
        // subscription is scheduled. A mode without a sourceFactory falls back to
        // ConfigDefaults.EMPTY, so QuestionAnswerMapper still runs. The zero delay moves upstream
        // subscription onto the computation scheduler.
        addDisposable(
            (testModeRegistry.getMode(testIdLazy).sourceFactory?.invoke(dimensionRepository)?.map(LongToTimestampMapper)
                ?: Single.just(ConfigDefaults.EMPTY))
                .flatMap(QuestionAnswerMapper(this))
                .delaySubscription(0L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStateConsumer(8, this))
                .subscribe(QuestionObserver(this), ErrorConsumer(6, this))
        )
    }
}
