/*
 * Carries the two long navigation arguments for the question screen, testModeId and questionId,
 * and rebuilds them from a Bundle. Equality, hashing and toString compare and show both fields.
 */
package app.test.hilt;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionFragmentArgs implements NavArgs {
    public final long questionId;
    public final long testModeId;

    public QuestionFragmentArgs(long testModeId, long questionId) {
        this.testModeId = testModeId;
        this.questionId = questionId;
    }

    public static final QuestionFragmentArgs fromBundle(Bundle bundle) {
        long questionId;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that the bundle unmarshals its contents with
        // this class's loader.
        bundle.setClassLoader(QuestionFragmentArgs.class.getClassLoader());
        // testModeId is checked first, so a bundle lacking both keys reports testModeId as
        // missing. Neither key has a default value.
        if (bundle.containsKey("testModeId")) {
            long testModeId = bundle.getLong("testModeId");
            if (bundle.containsKey("questionId")) {
                // If the key holds a value that is not a long, Bundle.getLong returns 0 rather
                // than failing.
                questionId = bundle.getLong("questionId");
                return new QuestionFragmentArgs(testModeId, questionId);
            }
            throw new IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"testModeId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionFragmentArgs)) {
            return false;
        }
        QuestionFragmentArgs questionFragmentArgs = (QuestionFragmentArgs) other;
        return this.testModeId == questionFragmentArgs.testModeId && this.questionId == questionFragmentArgs.questionId;
    }

    public int hashCode() {
        // Uses the usual 31 multiplier. For example, testModeId 1 and questionId 2 give 1 * 31 + 2
        // = 33.
        return (Long.hashCode(this.testModeId) * 31) + Long.hashCode(this.questionId);
    }

    public String toString() {
        return new StringBuilder("QuestionFragmentArgs(testModeId=").append(this.testModeId).append(", questionId=").append(this.questionId).append(")").toString();
    }
}
