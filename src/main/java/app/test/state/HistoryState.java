/*
 * Snapshot of a test run: the per-question states in order and the index of the current one.
 * Equality compares the lists element by element through QuestionState.equals, plus the index. The
 * list is held by reference, so changing it or its mutable QuestionState elements changes this
 * object's equality and hash.
 */
package app.test.state;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryState implements Serializable {

    public final List<QuestionState> history;
    public final int currentQuestionIndex;

    /**
     * The index is stored as given, with no check against the list's size.
     */
    public HistoryState(List<QuestionState> history, int currentQuestionIndex) {
        Intrinsics.checkNotNullParameter(history, "history");
        this.history = history;
        this.currentQuestionIndex = currentQuestionIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HistoryState) {
                HistoryState historyState = (HistoryState) o;
                if (Intrinsics.areEqual(this.history, historyState.history) && this.currentQuestionIndex == historyState.currentQuestionIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<QuestionState> list = this.history;
        // Example: an empty list hashes to 1 under the List contract, so an empty history at index
        // 0 gives 1·31 + 0 = 31.
        return ((list != null ? list.hashCode() : 0) * 31) + this.currentQuestionIndex;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("HistoryState(history=");
        builder.append(this.history);
        builder.append(", currentQuestionIndex=");
        builder.append(this.currentQuestionIndex);
        builder.append(")");
        return builder.toString();
    }
}
