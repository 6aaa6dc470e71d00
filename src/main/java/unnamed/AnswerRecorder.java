/*
 * Consumes a TestInfo and, depending on kind, does one of three things: it checkpoints a test in
 * progress (0), moves to the saved question position (1), or emits the info as the final result
 * and completes the result stream (2). Kinds 0 and 1 reach the TestViewModel through the viewModel
 * field of a SignalEffectMapper target, and kind 2 casts the target to TestViewModel directly.
 * Kinds 0 and 1 share the view model's checkpointStore. Kind 0 saves snapshots under the test id,
 * version and test mode id, and kind 1 looks them up with the same three values.
 */
package unnamed;

import app.checkpoint.CheckpointStore;
import app.checkpoint.MoveToQuestion;
import app.checkpoint.SignalEffectMapper;
import app.checkpoint.TestInfo;
import app.checkpoint.TimerController;
import app.snapshot.TestSnapshotDto;
import app.test.state.HistoryState;
import app.test.state.TestStage;
import app.test.state.TimerState;

import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.List;

public final class AnswerRecorder<T> implements io.reactivex.functions.Consumer {
    /**
     * Holds a TestViewModel for kind 2 and a SignalEffectMapper for kinds 0 and 1. A target of the
     * wrong class for the kind fails with ClassCastException inside accept.
     */
    public final Object target;
    public final int kind;

    public AnswerRecorder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object info) {
        switch (kind) {

            // Any kind other than 0, 1 or 2 lands here, and throw null raises a
            // NullPointerException.
            default:
                throw null;

            // The info is handed to onNext before onComplete is called on the same subject.
            case 2:
                TestInfo testInfo = (TestInfo) info;
                ((TestViewModel) target).resultSubject.onNext(testInfo);
                ((TestViewModel) target).resultSubject.onComplete();
                return;

            case 1:
                TestInfo testInfo2 = (TestInfo) info;
                TestViewModel testViewModel = ((SignalEffectMapper) target).viewModel;
                io.reactivex.Observer actionSubject = testViewModel.actionSubject;
                TestSnapshotDto loadIfMatching = testViewModel.checkpointStore.loadIfMatching(testInfo2.id, testInfo2.version, testViewModel.getTestMode().id);
                HistoryState historyState;
                // If loadIfMatching returns null, or the snapshot has no historyState, the move
                // goes to question 0. For example, a snapshot whose historyState has
                // currentQuestionIndex 4 moves to question 4.
                actionSubject.onNext(new MoveToQuestion((loadIfMatching == null || (historyState = loadIfMatching.historyState) == null) ? 0 : historyState.currentQuestionIndex));
                return;

            case 0:
                TestInfo testInfo3 = (TestInfo) info;
                TestViewModel testViewModel2 = ((SignalEffectMapper) target).viewModel;
                // A test at TestStage.FINISH writes no checkpoint and only logs a line.
                if (testViewModel2.getStage() != TestStage.FINISH) {
                    List questionStates = y0.f.c.b0.l.AppHelpers.toMutableList(testViewModel2.questionHistory.questions);
                    CheckpointStore checkpointStore = testViewModel2.checkpointStore;
                    long testModeId = testViewModel2.getTestMode().id;
                    // An index of -1 is stored as 0. A getQuestionIndex() of -1 saves 0, and one
                    // of 3 saves 3.
                    int questionIndex = testViewModel2.getQuestionIndex() != -1 ? testViewModel2.getQuestionIndex() : 0;
                    TimerController timerManager = testViewModel2.timerManager;
                    // With no timerManager the snapshot carries a null TimerState.
                    TimerState timerState = timerManager != null ? timerManager.currentState() : null;
                    // Other code that synchronizes on the same store cannot interleave with this
                    // timestamp-and-save step.
                    synchronized (checkpointStore) {
                        long currentTimeMillis = System.currentTimeMillis();
                        checkpointStore.save(new TestSnapshotDto(testInfo3.id, testInfo3.version, testModeId, currentTimeMillis, new HistoryState(questionStates, questionIndex), timerState));
                    }
                    return;
                }
                timber.log.Timber.i("No checkpoint write is possible");
                return;
        }
    }
}
