/*
 * Runs one test session. It reads the TestConfig from the saved state, loads a title and the test,
 * either directly by id or through a group's test id, and then turns each user action into a
 * TestTransition on actionSubject. Transitions run one at a time on the main thread, and each
 * receives this view model and the repositories. They share the saved-state keys "stage" and
 * "questionIndex", the LiveData fields and questionHistory. An optional timer ticks every 500 ms.
 * A failure in loading the title, the test or any transition ends in failTest.
 */
package dev.talladex.testsuite.vm.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.test.state.ErrorState
import app.test.state.ScreenState
import app.test.state.TestStage
import app.test.state.TestStage.CHECKPOINT
import app.test.state.TestStage.ERROR
import app.test.state.TestStage.FINISH
import app.test.state.TestStage.LOADING
import app.test.state.TestStage.PREPARE
import app.test.state.TestStage.TEST
import app.preferences.PreferenceStore
import app.config.QuestionSource
import app.config.TestRepository
import app.config.GroupSource
import app.sync.DayTestStatsGateway
import app.sync.DimensionRepository
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.core.resource.SingleEvent
import app.checkpoint.StartSignal
import app.checkpoint.CheckpointStore
import app.checkpoint.TestParamsMapper
import app.checkpoint.QuestionHistory
import app.checkpoint.RestoreCheckpointSignal
import app.checkpoint.ResumeSignal
import app.checkpoint.RestartSignal
import app.checkpoint.TestInfo
import app.checkpoint.TestTransition
import unnamed.TestTimeoutAction
import unnamed.AnswerRecorder
import app.checkpoint.ToggleFlagSignal
import app.checkpoint.QuestionIndexEvent
import app.checkpoint.GroupNameQuery
import app.checkpoint.TestLookupMapper
import app.checkpoint.SaveCheckpointSignal
import app.checkpoint.SaveAnswer
import app.checkpoint.ClearCheckpointSignal
import app.domain.Group
import app.domain.SingleChoiceGivenAnswer
import app.test.state.TimerState
import app.checkpoint.TimerController
import app.checkpoint.TimerStateWrapper
import app.checkpoint.TimerStateConsumer
import app.test.transition.factory.TestModeRegistry
import dev.talladex.testsuite.domain.args.TestConfig
import dev.talladex.testsuite.domain.args.TestConfig.Type as TestType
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
    @JvmField val sharedPreferencesManager: PreferenceStore,
    @JvmField val questionRepository: QuestionSource,
    @JvmField val testRepository: TestRepository,
    groupRepository: GroupSource,
    @JvmField val statsRepository: DayTestStatsGateway,
    dimensionRepository: DimensionRepository,
    @JvmField val testModeRegistry: TestModeRegistry,
    @JvmField val savedStateHandle: SavedStateHandle
) : ResourceViewModel(application) {
    /**
     * Read lazily, but the timerManager initializer reaches it through configTestMode during
     * construction, so a missing "testConfig" entry makes requireNotNull throw while the view
     * model is being built.
     */
    val testConfig: TestConfig by lazy { requireNotNull(savedStateHandle.get<TestConfig>("testConfig")) }
    val configTestMode: TestMode by lazy { testModeRegistry.getTestMode(testConfig) }
    /**
     * Only one of testId and groupId is read, depending on testConfig.type: TEST uses testId and
     * GROUP uses groupId.
     */
    private val testId: Long by lazy { testConfig.testId }
    private val groupId: Long by lazy { testConfig.groupId }

    val title = MutableLiveData<String>()
    val stageState = MutableLiveData<ScreenState>()
    val resultState = MutableLiveData<SingleEvent<ScreenState>>()
    val questionState = MutableLiveData<Resource<TimerStateWrapper>>()

    @JvmField val questionHistory: QuestionHistory = QuestionHistory()
    @JvmField val checkpointStore = CheckpointStore(application)
    /**
     * The callback reads actionSubject, which is assigned below, so it must not fire
     * before construction finishes.
     */
    @JvmField val timerManager: TimerController? = configTestMode.timerConfig?.let { timerConfig ->
        TimerController(timerConfig) {
            TestTimeoutAction(2, this).invoke()
        }
    }

    /**
     * toSerialized makes onNext calls from different threads, such as the timer callback and UI
     * calls, reach subscribers one at a time.
     */
    @JvmField val actionSubject: Subject<TestTransition> = PublishSubject.create<TestTransition>().toSerialized()
    /**
     * An AsyncSubject hands a subscriber only the last TestInfo it received, and only after
     * onComplete; before completion, subscribers get nothing.
     */
    @JvmField val resultSubject: Subject<TestInfo> = AsyncSubject.create<TestInfo>().toSerialized()

    fun getStage(): TestStage? = savedStateHandle["stage"]
    /**
     * -1 means no question index has been stored yet; requireQuestionIndex rejects that value.
     */
    fun getQuestionIndex(): Int = savedStateHandle.get<Int>("questionIndex") ?: -1

    init {
        // The mode's factory gives the title when it exists; otherwise the mode's string resource
        // is wrapped in a Single so that both cases share the same subscribe chain.
        val getTitleSingle =
            configTestMode.displayTitleSingleFactory?.invoke(dimensionRepository, groupRepository, testConfig)
                ?: Single.just(application.getString(configTestMode.titleResId))
        getTitleSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value -> title.value = value }, { failTest() })
            .also { addDisposable(it) }

        // GROUP first resolves the group to its testId and then looks up that test, while TEST
        // asks the repository directly. Both Singles are then mapped to a TestInfo by
        // TestParamsMapper on the main thread.
        val initSingle = when (testConfig.type) {
            TestType.GROUP -> {
                GroupNameQuery.groupById(groupRepository, groupId).map { it.map(Group::testId) }
                    .flatMap(TestLookupMapper<Any, Any>(this) as io.reactivex.functions.Function<Any, Single<Result<app.domain.Test>>>)
            }
            TestType.TEST -> {
                testRepository.getTestById(testId)
            }
        }
        initSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(TestParamsMapper.INSTANCE as io.reactivex.functions.Function<Any, TestInfo>)
            .subscribe(
                AnswerRecorder<TestInfo>(2, this) as io.reactivex.functions.Consumer<TestInfo>,
                { failTest() }
            ).also { addDisposable(it) }

        // timerConfig!! cannot fail here, because timerManager is only non-null when
        // configTestMode.timerConfig is non-null. distinctUntilChanged passes only changed
        // TimerStates to the consumer.
        timerManager?.let { timerManager ->
            val timerConfig = configTestMode.timerConfig!!
            timerManager.observable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerStateConsumer<TimerState>(timerConfig, this) as io.reactivex.functions.Consumer<TimerState>)
                .also {
                    addDisposable(it)
                }
        }
        // cancel runs before the ticking starts. ignoreElements leaves a Completable whose only
        // role is to keep the interval alive until the view model's disposables are cleared.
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

        // concatMap waits for each transition's stream to finish before starting the next, so
        // signals sent back to back, as in restoreCheckpoint, are processed in order. After one
        // transition errors, failTest runs and this subscription ends, so any signals sent
        // afterwards are never processed.
        actionSubject
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap { signal -> signal.process(this, dimensionRepository, groupRepository) }
            .subscribe(
                { },
                { failTest() }
            )
            .also { addDisposable(it) }

        // Sent last, once the subscription above exists, because a PublishSubject drops values
        // that arrive before anyone subscribes.
        actionSubject.onNext(StartSignal.INSTANCE)
    }

    /**
     * With no stored stage every target is allowed. Otherwise the table decides: for example, TEST
     * to CHECKPOINT is absent from TEST's set, so the call logs the attempt and returns false.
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
        // Restore must come before resume; the concatMap above keeps that order.
        actionSubject.onNext(RestoreCheckpointSignal.instance)
        actionSubject.onNext(ResumeSignal.INSTANCE)
    }

    fun startOver() {
        Timber.d("startOver called")
        actionSubject.onNext(RestartSignal.instance)
    }

    fun getTestMode(): TestMode = configTestMode

    fun getQuestionHistory(): QuestionHistory = questionHistory

    fun getTimerManager(): TimerController? = timerManager

    /**
     * A chosen answer; without instant checking a first choice is only kept, and choosing it again
     * submits it.
     */
    fun saveAnswer(givenAnswer: SingleChoiceGivenAnswer?) {
        Timber.d("saveAnswer called")
        givenAnswer?.let { actionSubject.onNext(SaveAnswer(it)) }
    }

    fun flagCurrentQuestion() {
        Timber.d("flagCurrentQuestion called")
        actionSubject.onNext(ToggleFlagSignal.INSTANCE)
    }

    /**
     * A tap on a node of the question strip.
     */
    fun navigateToQuestionByIndex(index: Int) {
        Timber.d("navigateToQuestionByIndex called")
        actionSubject.onNext(QuestionIndexEvent(index))
    }

    fun saveCheckpoint() {
        actionSubject.onNext(SaveCheckpointSignal.INSTANCE)
    }

    fun onDoneButtonClicked() {
        actionSubject.onNext(ClearCheckpointSignal.INSTANCE)
    }

    companion object {
        @JvmStatic
        fun TestViewModel.requireQuestionIndex(): Int {
            if (getQuestionIndex() == -1) throw IllegalStateException()
            return getQuestionIndex()
        }

        @JvmStatic
        fun TestViewModel.currentIndex(): Int = requireQuestionIndex()

        @JvmStatic
        fun TestViewModel.failTest() {
            // ERROR has no key in stageTransitions, so once it is stored, canTransitionTo returns
            // false for every target.
            savedStateHandle["stage"] = ERROR
            stageState.value = ErrorState.INSTANCE
            timerManager?.cancel()
        }

        /**
         * From FINISH, the only allowed next stage is FINISH itself. LOADING is allowed from every
         * stage except FINISH.
         */
        @JvmField
        val stageTransitions: HashMap<TestStage, HashSet<TestStage>> = hashMapOf(
            LOADING to hashSetOf(LOADING, PREPARE, CHECKPOINT, TEST, FINISH),
            PREPARE to hashSetOf(LOADING, PREPARE, TEST, FINISH),
            CHECKPOINT to hashSetOf(LOADING, PREPARE, CHECKPOINT, TEST),
            TEST to hashSetOf(LOADING, TEST, FINISH),
            FINISH to hashSetOf(FINISH)
        )

        @JvmField
        val STAGE_TRANSITIONS: HashMap<TestStage, HashSet<TestStage>> = stageTransitions
    }
}
