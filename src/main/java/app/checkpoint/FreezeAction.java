/*
 * Runs once the freeze flag for an answered question is known and picks the question to show next
 * by sending a MoveToQuestion on the view model's action subject. It combines answered and
 * incorrect state from the question history, the test mode's instant feedback, the skip-mistakes
 * preference and the two flags kept by FreezeMapper. Correctness can be revealed even while
 * frozen. When frozen, no move is sent. Otherwise the test stays on the current index or goes to
 * the next unanswered one found by NextIndexSupplier.
 */
package app.checkpoint;

import app.preferences.PreferenceStore;
import dev.talladex.trafficcoderu.R;

public final class FreezeAction implements io.reactivex.functions.Action {
    public final FreezeMapper mapper;
    public final Boolean frozen;

    @Override
    public final void run() {

        // Lazy, so the wrap-around search in NextIndexSupplier runs only on branches that actually
        // read it.
        kotlin.Lazy nextUnansweredIndex = kotlin.LazyKt.lazy(new NextIndexSupplier(this));
        boolean isIncorrect = this.mapper.owner.owner.owner.viewModel.questionHistory.isIncorrect(this.mapper.owner.questionIndex);
        boolean isAnswered = this.mapper.owner.owner.owner.viewModel.questionHistory.isAnswered(this.mapper.owner.questionIndex);

        PreferenceStore studyPreferences = this.mapper.owner.owner.owner.viewModel.sharedPreferencesManager;

        // The key string comes from resources, and false is used when the preference was never
        // set.
        boolean skipMistakes = studyPreferences.sharedPreferences.getBoolean(studyPreferences.context.getString(R.string.key_preferences_skip_mistakes), false);

        // Going on needs $continueIfSuccessful plus any one of these: no instant feedback, a
        // forced continue, no answer yet, not incorrect, or the skip-mistakes preference.
        boolean skip =
            this.mapper.$continueIfSuccessful
                    && (!this.mapper.owner.owner.owner.viewModel.getTestMode().instantFeedback
                    || this.mapper.$forceContinue
                    || !isAnswered
                    || !isIncorrect
                    || skipMistakes);

        // This step does not depend on frozen, so in instant-feedback mode an answered question is
        // marked revealed whenever continuing was requested.
        if (this.mapper.$continueIfSuccessful && isAnswered && this.mapper.owner.owner.owner.viewModel.getTestMode().instantFeedback) {
            this.mapper.owner.owner.owner.viewModel.questionHistory.questions.get(this.mapper.owner.questionIndex).isCorrectnessRevealed = true;
        }

        // Unboxing frozen: when it is true, no move is sent at all.
        if (!this.frozen) {
            if (skip) {
                boolean instantFeedback = this.mapper.owner.owner.owner.viewModel.getTestMode().instantFeedback;
                if (instantFeedback) {
                    // With single-tap answers, an incorrect answer stays on screen unless the
                    // continue is forced or mistakes are skipped.
                    if (this.mapper.owner.owner.owner.viewModel.sharedPreferencesManager.isSingleTapAnswers() && isIncorrect) {
                        if (!this.mapper.$forceContinue && !skipMistakes) {
                            this.mapper.owner.owner.owner.viewModel.actionSubject.onNext(new MoveToQuestion(this.mapper.owner.questionIndex));
                            return;
                        }
                    }
                    io.reactivex.Observer actionSubject = this.mapper.owner.owner.owner.viewModel.actionSubject;

                    // Null means every question is answered. For example, with 3 questions all
                    // answered at index 1, the move goes back to 1.
                    Integer first = (Integer) nextUnansweredIndex.getValue();

                    int nextIndex;
                    if (first != null) {
                        nextIndex = first.intValue();
                    } else {
                        nextIndex = this.mapper.owner.questionIndex;
                    }

                    actionSubject.onNext(new MoveToQuestion(nextIndex));
                } else {
                    // Without instant feedback the single-tap check is skipped, and the move is to
                    // the next unanswered question or else the current one.
                    io.reactivex.Observer actionSubject = this.mapper.owner.owner.owner.viewModel.actionSubject;
                    Integer next = (Integer) nextUnansweredIndex.getValue();
                    int nextIndex = next != null ? next.intValue() : this.mapper.owner.questionIndex;

                    actionSubject.onNext(new MoveToQuestion(nextIndex));
                }
            } else {
                // skip is false when continueIfSuccessful is false, or when an instant-feedback
                // answer is incorrect with neither a forced continue nor skip-mistakes. The
                // current question is then sent again so it stays shown.
                io.reactivex.Observer actionSubject = this.mapper.owner.owner.owner.viewModel.actionSubject;
                actionSubject.onNext(new MoveToQuestion(this.mapper.owner.questionIndex));
            }
        }

    }

    public FreezeAction(FreezeMapper freezeMapper, Boolean frozen) {
        this.mapper = freezeMapper;
        this.frozen = frozen;
    }
}
