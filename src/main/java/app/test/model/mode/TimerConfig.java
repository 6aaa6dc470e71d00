/*
 * Value type for a timer setting: an initial time, a required TimerType and a controllable flag,
 * with equals, hashCode and toString covering all three.
 */
package app.test.model.mode;

import kotlin.jvm.internal.Intrinsics;

public final class TimerConfig {

  /**
   * A raw long with no unit or range check, so zero and negative values are accepted.
   */
  public final long initialTime;
  public final TimerType type;
  public final boolean isControllable;

  public TimerConfig(
      final long initialTime,
      final TimerType type,
      final boolean isControllable
  ) {
    Intrinsics.checkNotNullParameter(type, "type");

    this.initialTime = initialTime;
    this.type = type;
    this.isControllable = isControllable;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TimerConfig)) return false;

    TimerConfig that = (TimerConfig) other;

    return initialTime == that.initialTime &&
        Intrinsics.areEqual(type, that.type) &&
        isControllable == that.isControllable;
  }

  @Override
  public int hashCode() {
    // Example: initialTime 0, a type hashing to t and isControllable false give 31*(31*0+t)+0 =
    // 31*t.
    int result = Long.hashCode(initialTime);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (isControllable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TimerConfig(");
    sb.append("initialTime=").append(initialTime).append(", ");
    sb.append("type=").append(type).append(", ");
    sb.append("isControllable=").append(isControllable);
    sb.append(")");
    return sb.toString();
  }
}
