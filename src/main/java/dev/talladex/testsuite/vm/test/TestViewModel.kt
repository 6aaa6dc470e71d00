package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.suite.core.model.state.ErrorState
import app.test.state.ScreenState
import app.test.state.TestStage
import app.test.state.TestStage.CHECKPOINT
import app.test.state.TestStage.ERROR
import app.test.state.TestStage.FINISH
import app.test.state.TestStage.LOADING
import app.test.state.TestStage.PREPARE
import app.test.state.TestStage.TEST
import app.preferences.PreferenceStore
import app.config.CountDefaults
import app.config.DefaultsProvider
import app.config.GroupSource
import app.sync.DayTestStatsGateway
import app.sync.DimensionRepository
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.core.resource.SingleEvent
import app.suite.core.ui.test.BaseAction
import app.checkpoint.CheckpointStore
import app.suite.core.ui.test.LoadTestAction
import app.checkpoint.QuestionFlags
import app.suite.core.ui.test.RestoreCheckpointAction
import app.suite.core.ui.test.ResumeTestAction
import app.suite.core.ui.test.StartOverAction
import app.checkpoint.TestInfo
import app.checkpoint.TestTransition
import app.suite.core.ui.test.TimeoutAction
import app.checkpoint.TimerController
import app.checkpoint.TimerStateWrapper
import app.suite.core.ui.test.TimerTickAction
import app.test.transition.factory.TestModeRegistry
import dev.talladex.testsuite.domain.args.TestConfig
import dev.talladex.testsuite.domain.args.TestType
import dev.talladex.testsuite.domain.mode.TestMode
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TestViewModel(
    application: Application,
    private val sharedPreferencesManager: PreferenceStore,
    private val questionRepository: CountDefaults,
    private val testRepository: DefaultsProvider,
    groupRepository: GroupSource,
    private val statsRepository: DayTestStatsGateway,
    dimensionRepository: DimensionRepository,
    private val testModeRegistry: TestModeRegistry,
    private val savedStateHandle: SavedStateHandle
) : ResourceViewModel(application) {
    /**
     * Throws if the saved state has no "testConfig". It is read during construction, because the
     * timerManager initializer uses configTestMode.
     */
    val testConfig: TestConfig by lazy { requireNotNull(savedStateHandle.get<TestConfig>("testConfig")) }
    val configTestMode: TestMode by lazy { testModeRegistry.getTestMode(testConfig) }
    private val testId: Long by lazy { testConfig.testId }
    private val groupId: Long by lazy { testConfig.groupId }

    val title = MutableLiveData<String>()
    val stageState = MutableLiveData<ScreenState>()
    val resultState = MutableLiveData<SingleEvent<ScreenState>>()
    val questionState = MutableLiveData<Resource<TimerStateWrapper>>()

    val logger: QuestionFlags = QuestionFlags()
    private val appCache = CheckpointStore(application)
    /**
     * The callback reads pipelinePublishSubject, which is assigned below, so it must not fire
     * before construction finishes.
     */
    private val timerManager: TimerController? = configTestMode.timerConfig?.let { timerConfig ->
        TimerController(timerConfig) {
            pipelinePublishSubject.onNext(TimeoutAction)
        }
    }

    /**
     * Serialized because onNext is called from the timer callback as well as the main thread, and
     * emissions must reach the pipeline one at a time.
     */
    private val pipelinePublishSubject: Subject<TestTransition> = PublishSubject.create<TestTransition>().toSerialized()
    private val results: Subject<TestInfo> = AsyncSubject.create<TestInfo>().toSerialized()

    fun getStage(): TestStage? = savedStateHandle["stage"]
    /**
     * -1 means no question index has been saved yet.
     */
    fun getQuestionIndex(): Int = savedStateHandle.get<Int>("questionIndex") ?: -1

    init {
        val getTitleSingle =
            configTestMode.displayTitleSingleFactory?.invoke(dimensionRepository, groupRepository, testConfig)
                ?: Single.just(application.getString(configTestMode.titleResId))
        getTitleSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { title.value = it }
            .also { addDisposable(it) }

        // A GROUP config first resolves the group's test id. getOrThrow turns a missing id into an
        // error, which ends in failTest.
        val initSingle = when (testConfig.type) {
            TestType.GROUP -> {
                groupRepository.getGroupTestIdObservable(groupId)
                    .flatMap { testRepository.getTestById(it.getOrThrow()) }
            }
            TestType.TEST -> {
                testRepository.getTestById(testId)
            }
        }
        initSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { LoadTestAction(it) }
            .subscribe(
                { pipelinePublishSubject.onNext(it) },
                { failTest() }
            ).also { addDisposable(it) }

        timerManager?.let { timerManager ->
            val timerConfig = configTestMode.timerConfig!!
            // distinctUntilChanged drops repeated timer states, so an unchanged state does not
            // dispatch another TimerTickAction.
            timerManager.observable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pipelinePublishSubject.onNext(TimerTickAction(timerConfig, it)) }
                .also {
                    addDisposable(it)
                }
        }
        timerManager?.let { timerManager ->
            timerManager.cancel()
            // Ticks the timer every 500 ms on the main thread
            val completable = Observable
                .interval(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { timerManager.tick() }
                .doOnNext { timerManager.publish() }
                .ignoreElements()
            addDisposable(completable.subscribe())
        }

        // concatMap handles one transition at a time in arrival order, so each transition's stream
        // must complete before the next starts. Any error ends the whole pipeline through
        // failTest, and later transitions are no longer processed.
        pipelinePublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap { signal -> signal.process(this, dimensionRepository, groupRepository) }
            .subscribe(
                { },
                { failTest() }
            )
            .also { addDisposable(it) }

        // Sent only after the subscription above exists, because a PublishSubject drops values
        // that have no subscriber.
        pipelinePublishSubject.onNext(BaseAction)
    }

    /**
     * With no stage saved yet, every transition is allowed. A rejected transition is logged and
     * returns false.
     */
    fun canTransitionTo(nextStage: TestStage): Boolean {
        return getStage()?.let { stage ->
            val result = stageTransitions[stage]?.contains(nextStage) ?: false
            if (!result) {
                Timber.i("Illegal stage transition attempt: from $stage to $nextStage")
            }
            result
        } ?: true
    }

    fun restoreCheckpoint() {
        Timber.d("restoreCheckpoint called")
        // Restore is queued before resume, and the pipeline keeps that order.
        pipelinePublishSubject.onNext(RestoreCheckpointAction)
        pipelinePublishSubject.onNext(ResumeTestAction)
    }

    fun startOver() {
        Timber.d("startOver called")
        pipelinePublishSubject.onNext(StartOverAction)
    }

    companion object {
        @JvmStatic
        fun TestViewModel.requireQuestionIndex(): Int {
            // Throws when no question index has been saved.
            if (getQuestionIndex() == -1) throw IllegalStateException()
            return getQuestionIndex()
        }

        @JvmStatic
        fun TestViewModel.failTest() {
            // ERROR has no entry in stageTransitions, so after this canTransitionTo returns false
            // for every next stage.
            savedStateHandle["stage"] = ERROR
            stageState.value = ErrorState
            timerManager?.cancel()
        }

        /**
         * FINISH can only move to itself. Stages missing from this map allow no transitions.
         */
        @JvmField
        val stageTransitions: HashMap<TestStage, HashSet<TestStage>> = hashMapOf(
            LOADING to hashSetOf(LOADING, PREPARE, CHECKPOINT, TEST, FINISH),
            PREPARE to hashSetOf(LOADING, PREPARE, TEST, FINISH),
            CHECKPOINT to hashSetOf(LOADING, PREPARE, CHECKPOINT, TEST),
            TEST to hashSetOf(LOADING, TEST, FINISH),
            FINISH to hashSetOf(FINISH)
        )
    }
}
