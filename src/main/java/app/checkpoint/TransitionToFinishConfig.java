/*
 * Immutable value describing how a test finished: whether detailed results are shown, a nullable
 * finish reason, the count of correct answers, a ratio and the total question count. Equality and
 * hashing cover all five fields.
 */
package app.checkpoint;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionToFinishConfig {
    public final boolean displayDetailedResults;
    public final String finishReason;
    public final int correctAnswersCount;
    public final float ratio;
    public final int totalQuestionCount;

    public TransitionToFinishConfig(boolean displayDetailedResults, String finishReason, int correctAnswersCount, float ratio, int totalQuestionCount) {
        this.displayDetailedResults = displayDetailedResults;
        this.finishReason = finishReason;
        this.correctAnswersCount = correctAnswersCount;
        this.ratio = ratio;
        this.totalQuestionCount = totalQuestionCount;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("TransitionToFinishConfig(displayDetailedResults=");
        p.append(this.displayDetailedResults);
        p.append(", finishReason=");
        p.append(this.finishReason);
        p.append(", correctAnswersCount=");
        p.append(this.correctAnswersCount);
        p.append(", ratio=");
        p.append(this.ratio);
        p.append(", totalQuestionCount=");
        return p.append(this.totalQuestionCount).append(")").toString();
    }

    @Override
    public int hashCode() {
        boolean result = this.displayDetailedResults;
        int result2 = 0;
        if (result) {
            result2 = 1;
        }
        int result3 = result2 * 31;
        String str = this.finishReason;
        // Fields are folded in declaration order with multiplier 31. For detailed results on, a
        // null reason, 3 correct, ratio 0.0f and 5 questions, the steps are 1, 31, 961, 964,
        // 29884, 29884, 926404 and 926409.
        return ((((((result3 + (str != null ? str.hashCode() : 0)) * 31) + this.correctAnswersCount) * 31) + Float.floatToIntBits(this.ratio)) * 31) + this.totalQuestionCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionToFinishConfig)) {
            return false;
        }
        TransitionToFinishConfig transitionToFinishConfig = (TransitionToFinishConfig) other;
        // Float.compare, like floatToIntBits in hashCode, treats NaN as equal to NaN and 0.0f as
        // different from -0.0f. This keeps equals consistent with hashCode.
        if (this.displayDetailedResults != transitionToFinishConfig.displayDetailedResults || !Intrinsics.areEqual(this.finishReason, transitionToFinishConfig.finishReason) || this.correctAnswersCount != transitionToFinishConfig.correctAnswersCount || Float.compare(this.ratio, transitionToFinishConfig.ratio) != 0 || this.totalQuestionCount != transitionToFinishConfig.totalQuestionCount) {
            return false;
        }
        return true;
    }
}
