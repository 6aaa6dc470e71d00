package app.checkpoint;

import app.config.GroupSource;
import app.sync.DimensionRepository;
import dev.talladex.testsuite.vm.test.TestViewModel;
import unnamed.ChecklistItemSubscription;
import unnamed.SignalConsumer;
import unnamed.StateConsumer;
import unnamed.TestActionRunner;

/**
 * Turns each TestSignal into the completable that carries out its effect. Stateless signals are
 * checked against their INSTANCE, and signals carrying data are checked by type.
 */
final public class SignalEffectMapper<T, R> implements b1.b.t.d {
    public final TestViewModel viewModel;
    public final DimensionRepository storage;
    public final GroupSource repository;

    @Override
    public Object a(Object obj) {
        TestSignal signal = (TestSignal) obj;
        d1.r.c.j.f(signal, "signal");
        b1.b.a completable;
        // For loading, the current result state is read once and mapped. Only completion of the
        // outcome is passed on.
        if (d1.r.c.j.b(signal, LoadingState.INSTANCE)) {
            b1.b.m state = viewModel.resultSubject.i();
            LoadingStateMapper mapper = new LoadingStateMapper<>(this);
            b1.b.u.e.f.v mapped = new b1.b.u.e.f.v<>(state, mapper);
            completable = new b1.b.u.e.a.j<>(mapped);
        } else if (d1.r.c.j.b(signal, SkippedState.INSTANCE)) {
            // Every TestActionRunner branch passes a different integer code, from 1 to 15,
            // together with this mapper.
            TestActionRunner action = new TestActionRunner(11, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (signal instanceof SubmitAnswerAction || signal instanceof SimulationAction
                || d1.r.c.j.b(signal, WarmUpAction.INSTANCE)) {
            SubmitCheckCallable check = new SubmitCheckCallable<>(this);
            b1.b.u.e.f.r checkSingle = new b1.b.u.e.f.r<>(check);
            SubmitEffectMapper effectMapper = new SubmitEffectMapper<>(this, signal);
            completable = new b1.b.u.e.f.o<>(checkSingle, effectMapper);
        } else if (d1.r.c.j.b(signal, DoneState.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(12, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (signal instanceof TransitionToTest) {
            // ChecklistItemSubscription branches use codes 0 to 4 and also receive the signal
            // itself, because these signals carry data.
            ChecklistItemSubscription action = new ChecklistItemSubscription(4, this, signal);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, PendingState.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(13, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, ResetSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(14, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, TransitionToIdle.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(15, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, TransitionToRunning.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(1, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, ReloadSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(2, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, BackSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(3, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, TransitionToPaused.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(4, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (signal instanceof NavigateSignal) {
            ChecklistItemSubscription action = new ChecklistItemSubscription(0, this, signal);
            completable = new b1.b.u.e.a.g(action);
        } else if (signal instanceof TransitionToFinishSignal) {
            ChecklistItemSubscription action = new ChecklistItemSubscription(1, this, signal);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, NextQuestionSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(5, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, TransitionToResults.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(6, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, TransitionToReview.INSTANCE)) {
            // Review data is created, mapped and handed to SignalConsumer with code 1. Only
            // completion is passed on.
            ReviewSource source = new ReviewSource<>(this);
            b1.b.u.e.f.b created = new b1.b.u.e.f.b<>(source);
            ReviewMapper mapper = new ReviewMapper<>(this);
            b1.b.m reviewSingle = new b1.b.u.e.f.m<>(created, mapper).j(b1.b.x.i.c).e(b1.b.q.a.b.a());
            SignalConsumer consumer = new SignalConsumer<>(1, this);
            b1.b.u.e.f.j withSideEffect = new b1.b.u.e.f.j<>(reviewSingle, consumer);
            completable = new b1.b.u.e.a.j<>(withSideEffect);
        } else if (signal instanceof ReadyState) {
            b1.b.m state = viewModel.resultSubject.i();
            StateConsumer consumer = new StateConsumer<>(0, this);
            b1.b.u.e.f.j withSideEffect = new b1.b.u.e.f.j<>(state, consumer);
            completable = new b1.b.u.e.a.j<>(withSideEffect);
        } else if (d1.r.c.j.b(signal, ReadySignal.INSTANCE)) {
            b1.b.m state = viewModel.resultSubject.i();
            StateConsumer consumer = new StateConsumer<>(1, this);
            b1.b.u.e.f.j withSideEffect = new b1.b.u.e.f.j<>(state, consumer);
            completable = new b1.b.u.e.a.j<>(withSideEffect);
        } else if (signal instanceof AnswerSubmitSignal) {
            ChecklistItemSubscription action = new ChecklistItemSubscription(2, this, signal);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, StopSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(7, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, TransitionToClosed.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(8, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, ContinueSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(9, this);
            completable = new b1.b.u.e.a.g(action);
        } else if (d1.r.c.j.b(signal, ExitSignal.INSTANCE)) {
            TestActionRunner action = new TestActionRunner(10, this);
            completable = new b1.b.u.e.a.g(action);
        } else {
            // Any signal left over that is not a ChangeTimerSignal throws here, so a new
            // TestSignal subtype needs its own branch above.
            if (!(signal instanceof ChangeTimerSignal)) {
                throw new d1.d();
            }
            ChecklistItemSubscription action = new ChecklistItemSubscription(3, this, signal);
            completable = new b1.b.u.e.a.g(action);
        }
        return completable;
    }

    public SignalEffectMapper(final TestViewModel viewModel, final DimensionRepository storage, final GroupSource repository) {
        this.viewModel = viewModel;
        this.storage = storage;
        this.repository = repository;
    }
}
