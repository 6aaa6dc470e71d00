/*
 * Drives a single-question screen: it loads the question for the current test mode, fetches report
 * reasons, submits problem reports and toggles the question's star. Every pipeline is registered
 * with addDisposable, does its work off the main thread and delivers results on the main thread to
 * helpers built with this view model. The question and test mode ids are resolved lazily through
 * ArgumentIdSupplier. The init block calls loadQuestion, so loading starts as soon as the view
 * model is constructed.
 */
package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.domain.Question
import app.domain.Reason
import app.config.ConfigDefaults
import app.config.QuestionSource
import app.config.DimensionConfig
import app.sync.AppResources
import app.sync.DimensionRepository
import app.sync.TestSuiteGateway
import app.core.shared.ui.base.Event
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.checkpoint.DimensionConfigMapper
import app.checkpoint.QuestionAnswerMapper
import app.checkpoint.QuestionObserver
import app.checkpoint.SubmitReportAction
import app.checkpoint.FirebaseInstallationIdSource
import app.checkpoint.ReasonsConsumer
import app.db.dao.QuestionDaoImpl
import app.sync.QuestionRepository
import app.sync.ReasonsMapper
import io.reactivex.Completable
import unnamed.DeletionLogger
import unnamed.ErrorLogConsumer
import unnamed.TestActionRunner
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
    @JvmField val questionRepository: QuestionSource,
    private val reasonRepository: AppResources,
    @JvmField val reportRepository: TestSuiteGateway,
    private val testModeRegistry: TestModeRegistry,
    private val dimensionRepository: DimensionRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ResourceViewModel(application) {
    @JvmField val lazyQuestionId: Lazy<Long> = lazy(
        ArgumentIdSupplier(3, this)
    )
    private val testModeId: Long by lazy(
        ArgumentIdSupplier(4, this)
    )
    val questionState = MutableLiveData<Resource<Question>>()
    val reasonsState = MutableLiveData<Event<List<Reason>>>()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the lazy
     * properties. If it ran earlier, reading testModeId would hit a delegate that does not exist
     * yet and throw.
     */
    init {
        loadQuestion()
    }

    fun loadQuestion() {
        // When the test mode has no primaryDimensionIdSingleFactory, or the factory returns null,
        // the chain starts from Single.just(ConfigDefaults.EMPTY) instead of a dimension lookup.
        // The zero-millisecond delaySubscription still goes through a timer on the computation
        // scheduler, so the upstream, including the flatMap to the question, is subscribed on a
        // computation thread.
        addDisposable(
            (testModeRegistry.getTestMode(testModeId).primaryDimensionIdSingleFactory?.invoke(dimensionRepository)?.map(DimensionConfigMapper.INSTANCE)
                ?: Single.just(ConfigDefaults.EMPTY))
                .flatMap(QuestionAnswerMapper<Any, Single<Any>>(this))
                .delaySubscription(0L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStateConsumer(8, this))
                .subscribe(QuestionObserver(this), ErrorConsumer(6, this))
        )
    }

    /**
     * Loads the report reasons from the server; the fragment opens the report dialog when they
     * arrive.
     */
    fun loadReportReasons() {
        addDisposable(
            reasonRepository.testSuiteService.fetchReasons()
                .map(ReasonsMapper<Any, Any>(reasonRepository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReasonsConsumer(this), ErrorConsumer(7, this))
        )
    }

    /**
     * Sends a report on the current question with the typed text and the checked reason ids.
     */
    fun reportProblem(text: String, reasonIds: List<Long>) {
        // The installation id is fetched first, then handed with text and reasonIds to
        // SubmitReportAction. Because of the fallback below, ErrorConsumer(8) only sees failures
        // from the submission itself.
        addDisposable(
            Single.create(FirebaseInstallationIdSource.INSTANCE)
                // Without the installations component (no merged manifest) the id can't be had:
                // the fingerprint takes the fallback FirebaseInstallationIdListener gives a failed fetch.
                .onErrorReturnItem("unknown")
                .flatMapCompletable(SubmitReportAction<String, Completable>(this, text, reasonIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeletionLogger.REPORT_PROBLEM_COMPLETE, ErrorConsumer(8, this))
        )
    }

    /**
     * Stars or unstars the current question, then loads it again to show the new state.
     */
    fun markQuestion() {
        // Both casts run synchronously on the calling thread. A QuestionSource that is not a
        // QuestionRepository, or a DAO that is not a QuestionDaoImpl, therefore throws before
        // anything is subscribed, and the question id is resolved here too.
        val questionDao = (questionRepository as QuestionRepository).questionDao as QuestionDaoImpl
        val questionId = lazyQuestionId.value
        addDisposable(
            Completable.fromAction {
                // The statement is acquired for each call and released in the finally block, so it
                // returns to the DAO even when the update throws. Its single parameter is the
                // question id.
                val statement = questionDao.starToggleStatement.acquire()
                statement.bindLong(1, questionId)
                questionDao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // This line is reached only when the update did not throw, so endTransaction
                    // commits the toggle in that case and rolls it back otherwise.
                    questionDao.database.setTransactionSuccessful()
                } finally {
                    questionDao.database.endTransaction()
                    questionDao.starToggleStatement.release(statement)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TestActionRunner(0, this), ErrorLogConsumer.PRIMARY)
        )
    }
}
