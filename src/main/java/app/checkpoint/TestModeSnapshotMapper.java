/*
 * RxJava mapping step that pairs a fixed TestMode with the Boolean availability emitted for it,
 * producing a TestModeSnapshot; TestModesLoader attaches one to each mode's availability check.
 */
package app.checkpoint;

import app.test.model.mode.TestModeSnapshot;

import dev.talladex.testsuite.domain.mode.TestMode;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TestModeSnapshotMapper<T, R> implements Function {
    public final TestMode testMode;

    public TestModeSnapshotMapper(TestMode testMode) {
        this.testMode = testMode;
    }

    @Override
    public Object apply(Object value) {
        // A null emission fails the null check below before the Boolean is unboxed.
        Boolean isEnabled = (Boolean) value;
        Intrinsics.checkNotNullParameter(isEnabled, "it");
        return new TestModeSnapshot(this.testMode, isEnabled.booleanValue());
    }
}
