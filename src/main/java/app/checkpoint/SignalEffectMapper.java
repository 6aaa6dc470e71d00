/*
 * Dispatches the test screen's transition stream: apply is called once per TestTransition and
 * returns a Completable that does nothing until subscribed. Most branches wrap a TestActionRunner
 * or TestStageRunnable built from a numeric code and this mapper, so the code picks the action the
 * runner performs. Branches that need the current test state read the first value of the view
 * model's resultSubject. The cold start, answer and question-loading branches chain Singles before
 * they complete. The branches are tried in order and the first match wins, so each signal reaches
 * one effect, or an exception when none matches.
 */
package app.checkpoint;

import app.config.GroupSource;
import app.sync.DimensionRepository;
import dev.talladex.testsuite.vm.test.TestViewModel;
import unnamed.AnswerRecorder;
import unnamed.IdListConsumer;
import unnamed.TestActionRunner;
import unnamed.TestStageRunnable;

/**
 * Turns each TestTransition into the completable that carries out its effect. Stateless signals are
 * checked against their INSTANCE, and signals carrying data are checked by type.
 */
final public class SignalEffectMapper<T, R> implements io.reactivex.functions.Function {
    /**
     * Passed on as part of this mapper to the runners and consumers; its resultSubject supplies
     * the state snapshots read below.
     */
    public final TestViewModel viewModel;
    public final DimensionRepository dimensionRepository;
    public final GroupSource groupRepository;

    @Override
    public Object apply(Object obj) {
        TestTransition signal = (TestTransition) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signal, "signal");
        io.reactivex.Completable completable;
        if (kotlin.jvm.internal.Intrinsics.areEqual(signal, ColdStartSignal.INSTANCE)) {
            // firstOrError takes one state value; if the subject completes without a value, the
            // Completable fails with NoSuchElementException.
            io.reactivex.Single state = viewModel.resultSubject.firstOrError();
            TestStartHandler mapper = new TestStartHandler<>(this);
            io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(state, mapper);
            // CompletableFromSingle drops the mapped value, so TestStartHandler's work has to
            // happen inside the map.
            completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(mapped);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, StartSignal.INSTANCE)) {
            // TestActionRunner codes here run from 1 to 15, and each signal has its own code, so
            // reusing a code would send two signals to the same action.
            TestActionRunner action = new TestActionRunner(11, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (signal instanceof SubmitAnswer || signal instanceof SaveAnswer
                || kotlin.jvm.internal.Intrinsics.areEqual(signal, SkipQuestionSignal.INSTANCE)) {
            // Submit, save and skip share one path: TestIndexCallable runs at subscription, and
            // QuestionPairMapper receives its value and the signal to choose the completable.
            TestIndexCallable check = new TestIndexCallable<>(this);
            io.reactivex.internal.operators.single.SingleFromCallable checkSingle = new io.reactivex.internal.operators.single.SingleFromCallable<>(check);
            QuestionPairMapper effectMapper = new QuestionPairMapper<>(this, signal);
            completable = new io.reactivex.internal.operators.single.SingleFlatMapCompletable<>(checkSingle, effectMapper);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, ToggleFlagSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(12, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (signal instanceof TransitionToTest) {
            // TestStageRunnable branches use codes 0 to 4 and also receive the signal
            // itself, because these signals carry data.
            TestStageRunnable action = new TestStageRunnable(0, this, signal);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, PreviousQuestionSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(13, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, NextQuestionSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(14, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, FinishSignal.instance)) {
            TestActionRunner action = new TestActionRunner(15, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, RestartSignal.instance)) {
            TestActionRunner action = new TestActionRunner(1, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, TransitionToLoading.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(2, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, TransitionToPrepare.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(3, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, TransitionToCheckpoint.instance)) {
            TestActionRunner action = new TestActionRunner(4, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (signal instanceof QuestionIndexEvent) {
            // This code 4 belongs to TestStageRunnable and is separate from TestActionRunner's
            // code 4, which is used for TransitionToCheckpoint.
            TestStageRunnable action = new TestStageRunnable(4, this, signal);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (signal instanceof TransitionToFinishSignal) {
            TestStageRunnable action = new TestStageRunnable(1, this, signal);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, FailSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(5, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, RestoreCheckpointSignal.instance)) {
            TestActionRunner action = new TestActionRunner(6, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, LoadQuestionsSignal.instance)) {
            // The mode's question ids are loaded and handed to IdListConsumer with code 1. Only
            // completion is passed on.
            TestModeEmitter source = new TestModeEmitter<>(this);
            io.reactivex.internal.operators.single.SingleCreate created = new io.reactivex.internal.operators.single.SingleCreate<>(source);
            TestModeMapper mapper = new TestModeMapper<>(this);
            // Subscription happens on the io scheduler, so the emitter and TestModeMapper start
            // there, while observeOn moves IdListConsumer to the main thread.
            io.reactivex.Single reviewSingle = new io.reactivex.internal.operators.single.SingleFlatMap<>(created, mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            IdListConsumer consumer = new IdListConsumer<>(1, this);
            io.reactivex.internal.operators.single.SingleDoOnSuccess withSideEffect = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(reviewSingle, consumer);
            completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(withSideEffect);
        } else if (signal instanceof SaveCheckpointSignal) {
            // Saving and resuming read the same state snapshot and differ only in the
            // AnswerRecorder code: 0 for save and 1 for resume.
            io.reactivex.Single state = viewModel.resultSubject.firstOrError();
            AnswerRecorder consumer = new AnswerRecorder<>(0, this);
            io.reactivex.internal.operators.single.SingleDoOnSuccess withSideEffect = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(state, consumer);
            completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(withSideEffect);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, ResumeSignal.INSTANCE)) {
            io.reactivex.Single state = viewModel.resultSubject.firstOrError();
            AnswerRecorder consumer = new AnswerRecorder<>(1, this);
            io.reactivex.internal.operators.single.SingleDoOnSuccess withSideEffect = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(state, consumer);
            completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(withSideEffect);
        } else if (signal instanceof MoveToQuestion) {
            TestStageRunnable action = new TestStageRunnable(2, this, signal);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, ClearCheckpointSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(7, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, StartTimerSignal.instance)) {
            // The three stateless timer signals use codes 8, 9 and 10; ChangeTimerSignal is
            // matched by type in the last branch.
            TestActionRunner action = new TestActionRunner(8, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, ToggleTimerSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(9, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(signal, StopTimerSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(10, this);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        } else {
            // Any signal left over that is not a ChangeTimerSignal throws here, so a new
            // TestTransition subtype needs its own branch above.
            if (!(signal instanceof ChangeTimerSignal)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            TestStageRunnable action = new TestStageRunnable(3, this, signal);
            completable = new io.reactivex.internal.operators.completable.CompletableFromAction(action);
        }
        // The action branches run on whatever thread subscribes, because CompletableFromAction
        // adds no scheduler.
        return completable;
    }

    public final TestViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The fields are public, so helpers built with this instance reach the view model and both
     * repositories through it.
     */
    public SignalEffectMapper(final TestViewModel viewModel, final DimensionRepository dimensionRepository, final GroupSource groupRepository) {
        this.viewModel = viewModel;
        this.dimensionRepository = dimensionRepository;
        this.groupRepository = groupRepository;
    }
}
