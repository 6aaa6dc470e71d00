package app.checkpoint;

import app.preferences.PreferenceStore;
import dev.talladex.trafficcoderu.R;

/**
 * Picks the question to show after an answer check and sets the checked mark.
 */
public final class FreezeAction implements io.reactivex.functions.Action {
    public final FreezeMapper state;
    public final Boolean frozen;

    @Override
    public final void run() {

        kotlin.Lazy lazy = kotlin.LazyKt.lazy(new NextIndexSupplier(this));
        // Both flags are read once, before checked is changed below.
        boolean isFlagged = this.state.owner.owner.owner.viewModel.questionFlags.isFlagged(this.state.owner.questionIndex);
        boolean isAnswered = this.state.owner.owner.owner.viewModel.questionFlags.isAnswered(this.state.owner.questionIndex);

        PreferenceStore studyPreferences = this.state.owner.owner.owner.viewModel.sharedPreferencesManager;

        boolean skipMistakes = studyPreferences.sharedPreferences.getBoolean(studyPreferences.context.getString(R.string.key_preferences_skip_mistakes), false);

        // Going on needs $continueIfSuccessful plus any one of these: no instant feedback, a
        // forced continue, no answer yet, not flagged, or the skip-mistakes preference.
        boolean skip =
            this.state.$continueIfSuccessful
                    && (!this.state.owner.owner.owner.viewModel.getTestMode().instantFeedback
                    || this.state.$forceContinue
                    || !isAnswered
                    || !isFlagged
                    || skipMistakes);

        // This runs before the frozen test, so a frozen result still marks the answered question
        // as checked.
        if (this.state.$continueIfSuccessful && isAnswered && this.state.owner.owner.owner.viewModel.getTestMode().instantFeedback) {
            this.state.owner.owner.owner.viewModel.questionFlags.questions.get(this.state.owner.questionIndex).isCorrectnessRevealed = true;
        }

        if (!this.frozen) {
            if (skip) {
                boolean instantFeedback = this.state.owner.owner.owner.viewModel.getTestMode().instantFeedback;
                if (instantFeedback) {
                    // With single-tap answers, a flagged question stays on screen unless the
                    // continue is forced or mistakes are skipped.
                    if (this.state.owner.owner.owner.viewModel.sharedPreferencesManager.isSingleTapAnswers() && isFlagged) {
                        if (!this.state.$forceContinue && !skipMistakes) {
                            this.state.owner.owner.owner.viewModel.actionSubject.onNext(new MoveToQuestion(this.state.owner.questionIndex));
                            return;
                        }
                    }
                    io.reactivex.Observer gVar = this.state.owner.owner.owner.viewModel.actionSubject;

                    Integer first = (Integer) ((kotlin.Lazy) lazy).getValue();

                    int i2;
                    // When every question is answered, the current index is kept.
                    if (first != null) {
                        i2 = first.intValue();
                    } else {
                        i2 = this.state.owner.questionIndex;
                    }

                    gVar.onNext(new MoveToQuestion(i2));
                } else {
                    io.reactivex.Observer gVar2 = this.state.owner.owner.owner.viewModel.actionSubject;
                    Integer num2 = (Integer) ((kotlin.Lazy) lazy).getValue();
                    int intValue2 = num2 != null ? num2.intValue() : this.state.owner.questionIndex;

                    gVar2.onNext(new MoveToQuestion(intValue2));
                }
            } else {
                // Not going on re-sends the current index.
                io.reactivex.Observer gVar3 = this.state.owner.owner.owner.viewModel.actionSubject;
                gVar3.onNext(new MoveToQuestion(this.state.owner.questionIndex));
            }
        }

    }

    public FreezeAction(FreezeMapper freezeMapper, Boolean bool) {
        this.state = freezeMapper;
        this.frozen = bool;
    }
}
