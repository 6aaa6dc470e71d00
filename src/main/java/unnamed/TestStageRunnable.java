/*
 * Carries out the effects of test-flow signals for a SignalEffectMapper owner, with kind choosing
 * which signal class the argument is cast to. Each branch reads and updates the owner's
 * TestViewModel: its saved state handle, its stage and result live data, its timer controller and
 * its actionSubject. Kinds 1, 2 and 4 feed further signals back into actionSubject, so one signal
 * can start a chain, such as MoveToQuestion leading to TransitionToTest and SaveCheckpointSignal.
 * Stage changes in kinds 0 and 1 take effect only when canTransitionTo allows the target stage.
 */
package unnamed;

import app.test.state.FinishState;
import app.test.state.HistoryState;
import app.test.state.ScreenState;
import app.test.state.TestResults;
import app.test.state.TestStage;
import app.test.state.TestState;
import app.test.state.TransitionType;
import app.checkpoint.StopTimerSignal;
import app.checkpoint.FinishConfig;
import app.checkpoint.MoveToQuestion;
import app.checkpoint.QuestionHistory;
import app.checkpoint.QuestionIndexEvent;
import app.checkpoint.SaveCheckpointSignal;
import app.checkpoint.SignalEffectMapper;
import app.checkpoint.ClearCheckpointSignal;
import app.checkpoint.TestResultsProvider;
import app.checkpoint.TestTransition;
import app.checkpoint.TimerController;
import app.checkpoint.TransitionToFinishConfig;
import app.checkpoint.TransitionToFinishSignal;
import app.checkpoint.TransitionToTest;
import app.core.resource.SingleEvent;

import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.List;

public final class TestStageRunnable implements io.reactivex.functions.Action {
  public final int kind;
  public final Object owner;
  public final Object argument;

  public TestStageRunnable(
      final int kind,
      final Object owner,
      final Object argument
  ) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        // Switches the screen to the test stage
        final TestViewModel viewModel = ((SignalEffectMapper) this.owner).getViewModel();
        final TransitionType transitionType = ((TransitionToTest) this.argument).getDestinationHint();
        final TestStage stage = TestStage.TEST;
        // If the view model refuses the TEST stage, the whole branch is skipped, so neither saved
        // state nor the timer is touched.
        if (viewModel.canTransitionTo(stage)) {
          final List history = y0.f.c.b0.l.AppHelpers.toMutableList(viewModel.questionHistory.questions);
          final boolean settingsEnabled = viewModel.sharedPreferencesManager.isSingleTapAnswers();
          final androidx.lifecycle.MutableLiveData<ScreenState> screenState = viewModel.getStageState();
          // An index of -1 is rejected with IllegalStateException before any state is written.
          if (viewModel.getQuestionIndex() == -1) {
            throw new IllegalStateException();
          }
          final int questionIndex = viewModel.getQuestionIndex();
          final HistoryState historyState = new HistoryState(history, questionIndex);
          // Answers are disabled unless the test mode shows correctness and single-tap answering
          // is on. For example, correctness visible with single tap off gives !true || !false,
          // which is true.
          final boolean disabled = !viewModel.getTestMode().isAnswerCorrectnessVisible || !settingsEnabled;
          final boolean noSkipped = viewModel.questionHistory.history.ids.isEmpty();
          final SingleEvent<TransitionType> event = new SingleEvent<>(transitionType);
          final TestState testState = new TestState(historyState, disabled, noSkipped, event);
          // The stage is saved before setValue, so observers that setValue notifies synchronously
          // already find the new stage in the saved state.
          viewModel.savedStateHandle.set("stage", stage);
          screenState.setValue(testState);
          final TimerController timerManager = viewModel.getTimerManager();
          if (timerManager != null) {
            timerManager.publish();
          }
        }
        break;
      }
      case 1: {
        // Switches the screen to the finish stage
        ((SignalEffectMapper) this.owner).getViewModel().actionSubject.onNext(StopTimerSignal.INSTANCE);
        ((SignalEffectMapper) this.owner).getViewModel().actionSubject.onNext(ClearCheckpointSignal.INSTANCE);
        final TestViewModel viewModel2 = ((SignalEffectMapper) this.owner).getViewModel();
        final FinishConfig finishConfig = ((TransitionToFinishSignal) this.argument).getConfig();
        TransitionToFinishConfig transitionToFinishConfig = null;
        if (finishConfig != null) {
          final boolean displayDetailedResults = finishConfig.getDisplayDetailedResults();
          final String finishReason = finishConfig.getFinishReason();
          final int correctAnswersCount = viewModel2.getQuestionHistory().countCorrect();
          final QuestionHistory questionHistory = ((SignalEffectMapper) this.owner).getViewModel().getQuestionHistory();
          // This is float division: 15 correct out of 20 gives 0.75, and an empty history gives
          // 0/0, which is NaN rather than an exception.
          final float ratio = (float) questionHistory.countCorrect() / questionHistory.size();
          final int count = ((SignalEffectMapper) this.owner).getViewModel().getQuestionHistory().size();
          transitionToFinishConfig = new TransitionToFinishConfig(displayDetailedResults, finishReason, correctAnswersCount, ratio, count);
        }
        final TestStage stage = TestStage.FINISH;
        if (viewModel2.canTransitionTo(stage)) {
          // The lazy computes the results at most once, even though getValue is read twice below.
          // It is never evaluated when there is no config.
          final kotlin.Lazy results = kotlin.LazyKt.lazy(new TestResultsProvider(viewModel2, transitionToFinishConfig));
          viewModel2.savedStateHandle.set("stage", stage);
          TestResults testResults;
          if (transitionToFinishConfig == null) {
            // Without a config, the results are read back from saved state, so the FinishState
            // holds whatever an earlier finish saved there, or null if nothing was saved.
            testResults = (TestResults) viewModel2.savedStateHandle.get("testResults");
          } else {
            testResults = (TestResults) results.getValue();
          }
          final FinishState finishState = new FinishState(testResults);
          viewModel2.getStageState().setValue(finishState);
          viewModel2.getResultState().setValue(new SingleEvent<>(finishState));
          if (transitionToFinishConfig != null) {
            // Results are saved only when freshly computed, so a later finish without a config
            // reloads these same results.
            final TestResults value = (TestResults) results.getValue();
            viewModel2.savedStateHandle.set("testResults", value);
          }
          final TimerController timerManager = viewModel2.getTimerManager();
          if (timerManager != null) {
            timerManager.publish();
          }
        }
        break;
      }
      case 2: {
        // With no questions there is no id to look up, so the signal is only logged.
        if (((SignalEffectMapper) this.owner).getViewModel().questionHistory.questions.isEmpty()) {
          timber.log.Timber.i("MoveToQuestion impossible, historyManager is empty");
        }
        else {
          final MoveToQuestion signal = (MoveToQuestion) this.argument;
          final long timestamp = ((SignalEffectMapper) this.owner).getViewModel().getQuestionHistory().getQuestionId(signal.getIndex());
          final TestViewModel viewModel3 = ((SignalEffectMapper) this.owner).getViewModel();
          TransitionType transitionType;
          // The direction comes from comparing the current and target indices: moving from 3 to 5
          // gives END, from 5 to 3 gives START, and equal indices give NONE.
          if (viewModel3.getQuestionIndex() < signal.getIndex()) {
            transitionType = TransitionType.END;
          }
          else if (((SignalEffectMapper) this.owner).getViewModel().getQuestionIndex() > signal.getIndex()) {
            transitionType = TransitionType.START;
          }
          else {
            transitionType = TransitionType.NONE;
          }
          ((SignalEffectMapper) this.owner).getViewModel().savedStateHandle.set("questionIndex", signal.index);
          ((SignalEffectMapper) this.owner).getViewModel().savedStateHandle.set("questionId", timestamp);
          ((SignalEffectMapper) this.owner).getViewModel().actionSubject.onNext(new TransitionToTest(transitionType));
          ((SignalEffectMapper) this.owner).getViewModel().actionSubject.onNext(SaveCheckpointSignal.INSTANCE);
          break;
        }
        break;
      }
      case 3: {
        // Adds five minutes to the running timer
        final TimerController timerManager = ((SignalEffectMapper) this.owner).getViewModel().getTimerManager();
        // A test without a timer controller ignores this signal.
        if (timerManager != null) {
          timerManager.remainingMillis += 300000L;
          timerManager.publish();
          break;
        }
        break;
      }
      case 4: {
        final io.reactivex.Observer<TestTransition> actionSubject = ((SignalEffectMapper) this.owner).getViewModel().actionSubject;
        // MoveToQuestion is the signal type that kind 2 reads, so this branch goes through
        // actionSubject instead of changing the index directly.
        final int index = ((QuestionIndexEvent) this.argument).getIndex();
        // The index is re-emitted as a MoveToQuestion without any bounds check.
        actionSubject.onNext(new MoveToQuestion(index));
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
