/*
 * Pairs a non-null TestMode with an availability flag, as a value type whose equality, hash and
 * string form cover both fields.
 */
package app.test.model.mode;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.domain.mode.TestMode;

/**
 * A test mode together with whether it is available.
 */
public final class TestModeSnapshot {

  public final TestMode testMode;
  public final boolean isAvailable;

  public TestModeSnapshot(final TestMode testMode, final boolean isAvailable) {
    Intrinsics.checkNotNullParameter(testMode, "testMode");
    this.testMode = testMode;
    this.isAvailable = isAvailable;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TestModeSnapshot)) return false;

    TestModeSnapshot that = (TestModeSnapshot) other;

    return Intrinsics.areEqual(testMode, that.testMode) &&
        isAvailable == that.isAvailable;
  }

  @Override
  public int hashCode() {
    // With h as the mode's hash, an available snapshot hashes to 31*h+1 and an unavailable one to
    // 31*h, so the two states of one mode hash differently.
    int result = testMode != null ? testMode.hashCode() : 0;
    result = 31 * result + (isAvailable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TestModeSnapshot(");
    sb.append("testMode=").append(testMode).append(", ");
    sb.append("isAvailable=").append(isAvailable);
    sb.append(")");
    return sb.toString();
  }
}
