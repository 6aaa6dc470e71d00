/*
 * Screen state for the FINISH stage, carrying the test's TestResults. Equality and hashing
 * delegate entirely to those results, so two finish states match exactly when their results are
 * equal.
 */
package app.test.state;

import kotlin.jvm.internal.Intrinsics;

public final class FinishState extends ScreenState {

    public final TestResults testResults;

    /**
     * Results must be non-null; the check comes after the super call because Java requires super
     * to run first.
     */
    public FinishState(TestResults testResults) {
        super(TestStage.FINISH, null);
        Intrinsics.checkNotNullParameter(testResults, "testResults");
        this.testResults = testResults;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FinishState) {
                FinishState finishState = (FinishState) o;
                if (Intrinsics.areEqual(this.testResults, finishState.testResults)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TestResults s = this.testResults;
        if (s != null) {
            return s.hashCode();
        }
        return 0;
    }

    public String toString() {
        // Printed as Finish(...), not FinishState(...).
        StringBuilder builder = new StringBuilder("Finish(testResults=");
        builder.append(this.testResults);
        builder.append(")");
        return builder.toString();
    }
}
