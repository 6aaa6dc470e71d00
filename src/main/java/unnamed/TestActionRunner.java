/*
 * RxJava Action that runs one test-screen step chosen by kind. Kind 0 calls loadQuestion on a
 * QuestionViewModel owner, and every other kind casts owner to SignalEffectMapper and acts on its
 * TestViewModel. Those steps clear or restore the checkpoint snapshot and question history, move
 * the stage to LOADING, PREPARE or CHECKPOINT, and start, flip or stop the timer. They also emit
 * signals such as ColdStartSignal, MoveToQuestion and TransitionToFinishSignal through
 * actionSubject. The steps share state through that view model's savedStateHandle, timerManager,
 * questionHistory and checkpointStore.
 */
package unnamed;

import app.checkpoint.TransitionToPrepare;
import app.checkpoint.FinishConfig;
import app.checkpoint.QuestionHistory;
import app.checkpoint.MoveToQuestion;
import app.checkpoint.NextQuestionSignal;
import app.checkpoint.SignalEffectMapper;
import app.checkpoint.TimerController;
import app.checkpoint.TransitionToFinishSignal;
import app.checkpoint.FinishSignal;
import app.test.state.CheckpointState;
import app.test.state.LoadingState;
import app.test.state.PrepareState;
import app.test.state.QuestionState;
import app.test.state.ScreenState;
import app.test.state.TestStage;
import app.test.state.TimerState;
import app.snapshot.TestSnapshotDto;

import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.List;

public final class TestActionRunner implements io.reactivex.functions.Action {
   private final int kind;
   private final Object owner;

   public TestActionRunner(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      // Kind 0 is the only one that casts owner to QuestionViewModel; kinds 1 to 15 need a
      // SignalEffectMapper, or the cast throws ClassCastException.
      case 0:
         ((QuestionViewModel)this.owner).loadQuestion();
         return;
      // Clears the stored snapshot, the question list and the history before emitting
      // ColdStartSignal, so anything reacting to that signal on the same thread already sees the
      // empty state.
      case 1: {
         ((SignalEffectMapper)this.owner).viewModel.checkpointStore.clearSnapshot();
         QuestionHistory flags = ((SignalEffectMapper)this.owner).viewModel.questionHistory;
         flags.questions.clear();
         flags.resetHistory();
         ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(app.checkpoint.ColdStartSignal.INSTANCE);
         return;
      }
      case 2: {
         TestViewModel viewModel = ((SignalEffectMapper)this.owner).viewModel;
         TestStage stage = TestStage.LOADING;
         // Kinds 2, 3 and 4 share one pattern: when canTransitionTo refuses the stage, nothing
         // changes. Otherwise the stage goes into savedStateHandle under "stage", the matching
         // screen state is published, and the timer republishes if there is one.
         if (viewModel.canTransitionTo(stage)) {
            androidx.lifecycle.MutableLiveData<ScreenState> stageState = viewModel.getStageState();
            LoadingState state = LoadingState.INSTANCE;
            viewModel.savedStateHandle.set("stage", stage);
            stageState.setValue(state);
            TimerController timer = viewModel.timerManager;
            if (timer != null) {
               timer.publish();
            }
         }
         return;
      }
      case 3: {
         TestViewModel viewModel = ((SignalEffectMapper)this.owner).viewModel;
         TestStage stage = TestStage.PREPARE;
         if (viewModel.canTransitionTo(stage)) {
            androidx.lifecycle.MutableLiveData<ScreenState> stageState = viewModel.getStageState();
            // PrepareState takes the body of the test mode that is current at the moment of the
            // transition.
            PrepareState state = new PrepareState(viewModel.getTestMode().body);
            viewModel.savedStateHandle.set("stage", stage);
            stageState.setValue(state);
            TimerController timer = viewModel.timerManager;
            if (timer != null) {
               timer.publish();
            }
         }
         return;
      }
      case 4: {
         TestViewModel viewModel = ((SignalEffectMapper)this.owner).viewModel;
         TestStage stage = TestStage.CHECKPOINT;
         if (viewModel.canTransitionTo(stage)) {
            androidx.lifecycle.MutableLiveData<ScreenState> stageState = viewModel.getStageState();
            CheckpointState state = CheckpointState.INSTANCE;
            viewModel.savedStateHandle.set("stage", stage);
            stageState.setValue(state);
            TimerController timer = viewModel.timerManager;
            if (timer != null) {
               timer.publish();
            }
         }
         return;
      }
      case 5:
         TestViewModel.failTest(((SignalEffectMapper)this.owner).viewModel);
         return;
      case 6: {
         // Restores question history and timer from a saved snapshot, if any.
         TestSnapshotDto snapshot = ((SignalEffectMapper)this.owner).viewModel.checkpointStore.readSnapshot();
         if (snapshot != null) {
            QuestionHistory flags = ((SignalEffectMapper)this.owner).viewModel.questionHistory;
            List<QuestionState> history = snapshot.historyState.history;
            flags.questions.clear();
            // The snapshot's history replaces the current questions rather than being merged with
            // them, and resetHistory runs only after the refill.
            flags.questions.addAll(y0.f.c.b0.l.AppHelpers.toMutableList(history));
            flags.resetHistory();
            TimerState timerState = snapshot.timerState;
            // A snapshot without timerState, or a view model without timerManager, leaves the
            // timer unchanged.
            if (timerState != null) {
               TimerController timer = ((SignalEffectMapper)this.owner).viewModel.timerManager;
               if (timer != null) {
                  timer.running = timerState.isRunning;
                  // Both fields are set before publish, so the published timer state carries the
                  // restored running flag and time together.
                  timer.remainingMillis = timerState.time;
                  timer.publish();
               }
            }
         }
         return;
      }
      // Unlike kind 1, this clears only the stored snapshot and leaves the in-memory question
      // history in place.
      case 7:
         ((SignalEffectMapper)this.owner).viewModel.checkpointStore.clearSnapshot();
         return;
      case 8: {
         TimerController timer = ((SignalEffectMapper)this.owner).viewModel.timerManager;
         // Kinds 8, 9 and 10 start, flip and stop the timer; each does nothing without a
         // timerManager and publishes after the change.
         if (timer != null) {
            timer.running = true;
            timer.publish();
         }
         return;
      }
      case 9: {
         TimerController timer = ((SignalEffectMapper)this.owner).viewModel.timerManager;
         if (timer != null) {
            // XOR with true flips the flag: true becomes false and false becomes true.
            timer.running ^= true;
            timer.publish();
         }
         return;
      }
      case 10: {
         TimerController timer = ((SignalEffectMapper)this.owner).viewModel.timerManager;
         if (timer != null) {
            timer.running = false;
            timer.publish();
         }
         return;
      }
      case 11: {
         // A missing or false warmStart leads to the cold start (ColdStartSignal). Otherwise the
         // stage ordinal decides: 1 sends TransitionToPrepare, 3 restores the checkpoint, 4 sends
         // NextQuestionSignal and then finishes. A null stage or any other ordinal does nothing.
         // Reordering TestStage changes this mapping.
         Boolean warmStart = (Boolean)((SignalEffectMapper)this.owner).viewModel.savedStateHandle.get("warmStart");
         // warmStart is stored as true before ColdStartSignal is emitted, so a later run of this
         // kind with the same saved state takes the stage branch.
         if (warmStart == null || !warmStart.booleanValue()) {
            ((SignalEffectMapper)this.owner).viewModel.savedStateHandle.set("warmStart", Boolean.TRUE);
            ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(app.checkpoint.ColdStartSignal.INSTANCE);
         } else {
            TestStage stage = ((SignalEffectMapper)this.owner).viewModel.getStage();
            if (stage != null) {
               int ordinal = stage.ordinal();
               if (ordinal == 1) {
                  ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(TransitionToPrepare.INSTANCE);
               } else if (ordinal == 3) {
                  ((SignalEffectMapper)this.owner).viewModel.restoreCheckpoint();
               } else if (ordinal == 4) {
                  ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(NextQuestionSignal.INSTANCE);
                  ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(new TransitionToFinishSignal(null));
               }
            }
         }
         return;
      }
      case 12: {
         // Flips the current question's isFlagged, then emits MoveToQuestion for the same index,
         // so index 2 gives MoveToQuestion(2). An index outside questions makes get throw.
         int index = TestViewModel.currentIndex(((SignalEffectMapper)this.owner).viewModel);
         ((SignalEffectMapper)this.owner).viewModel.questionHistory.questions.get(index).isFlagged ^= true;
         ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(new MoveToQuestion(index));
         return;
      }
      case 13: {
         // On the first question, 0 - 1 gives -1, so no move is emitted.
         int previous = TestViewModel.currentIndex(((SignalEffectMapper)this.owner).viewModel) - 1;
         if (previous >= 0) {
            ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(new MoveToQuestion(previous));
         }
         return;
      }
      case 14: {
         // With 5 questions and current index 4, next is 5, which is not below getCount(), so
         // nothing is emitted.
         int next = TestViewModel.currentIndex(((SignalEffectMapper)this.owner).viewModel) + 1;
         if (next < ((SignalEffectMapper)this.owner).viewModel.questionHistory.getCount()) {
            ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(new MoveToQuestion(next));
         }
         return;
      }
      // Unlike kind 11, which sends a null config, this finish carries FinishConfig(true, null).
      case 15:
         ((SignalEffectMapper)this.owner).viewModel.actionSubject.onNext(new TransitionToFinishSignal(new FinishConfig(true, null)));
         return;
      default:
         // Any kind outside 0 to 15 throws a NullPointerException.
         throw null;
      }
   }
}
