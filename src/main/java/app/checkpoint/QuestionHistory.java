/*
 * Tracks the questions of one run in list order, each with its answer state, plus a SeenIdSet of
 * the ids still unanswered. addQuestion keeps the two in step as questions are added, and
 * resetHistory rebuilds the set from the list after answers change. The index-based queries read
 * the list, so an index is the position given by the order of addQuestion calls.
 */
package app.checkpoint;

import app.test.state.AnswerState;
import app.test.state.QuestionResult;
import app.test.state.QuestionState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Holds per-question state in display order, plus the ids of questions not yet answered.
 */
public final class QuestionHistory {
    /**
     * Filled directly by addQuestion and rebuilt through markSeen by resetHistory.
     */
    public final SeenIdSet history = new SeenIdSet();
    /**
     * Position in this list is the index taken by every int-taking method; no method here removes
     * entries.
     */
    public final List<QuestionState> questions = new ArrayList();

    /**
     * Rebuilds history from scratch so it holds exactly the unanswered question ids.
     */
    public final void resetHistory() {
        // Clearing first drops the ids of questions answered since the last rebuild.
        this.history.ids.clear();
        for (QuestionState t : this.questions) {
            if (!t.answerState.result.answered) {
                this.history.markSeen(t.questionId);
            }
        }
    }

    /**
     * A question counts as incorrect only when correct is FALSE; null, meaning ungraded, does not
     * count.
     */
    public final boolean isIncorrect(int i) {
        // An index outside the list throws IndexOutOfBoundsException from get.
        return Intrinsics.areEqual(this.questions.get(i).answerState.result.correct, Boolean.FALSE);
    }

    public final boolean isAnswered(int i) {
        return this.questions.get(i).answerState.result.answered;
    }

    public final int size() {
        return this.questions.size();
    }

    /**
     * New questions start NOT_VISITED and go straight into history as unanswered.
     */
    public final void addQuestion(long questionId) {
        this.questions.add(new QuestionState(questionId, new AnswerState(QuestionResult.NOT_VISITED, null, 2), false, false));
        // Adding the same id twice gives two list entries, each with its own state.
        this.history.ids.add(questionId);
    }

    /**
     * Indices at or beyond size are skipped, but a negative index still throws from get.
     */
    public final int countIncorrectInRange(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        // For example, with 4 questions and the range 0..5, indices 4 and 5 are dropped and only 0
        // to 3 are checked.
        List<Number> arrayList = new ArrayList<>();
        for (Number number : range) {
            if (number.intValue() < size()) {
                arrayList.add(number);
            }
        }
        int i = 0;
        for (Number number2 : arrayList) {
            // The overflow guard cannot fire, because the count never exceeds the list size.
            if (Intrinsics.areEqual(this.questions.get(number2.intValue()).answerState.result.correct, Boolean.FALSE) && (i = i + 1) < 0) {
                kotlin.collections.CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i;
    }

    /**
     * This counts questions whose correct value is TRUE.
     */
    public final int countCorrect() {
        int i = 0;
        for (QuestionState t : this.questions) {
            // A null correct value counts as not correct, the same as FALSE.
            if ((Intrinsics.areEqual(t.answerState.result.correct, Boolean.TRUE) ? 1 : 0) != 0) {
                i++;
            }
            // Checked on every pass, though the count can never exceed the list size.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i;
    }

    /**
     * Returns the question id stored at index i.
     */
    public final long getQuestionId(int i) {
        return this.questions.get(i).questionId;
    }

    /**
     * Same value as size(); both read the list length.
     */
    public final int getCount() {
        return size();
    }
}
