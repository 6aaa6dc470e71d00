/*
 * Value type for a selectable reason with a numeric id, a string key, a display body and a
 * selection flag; equals, hashCode and toString all use those four fields in that order.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a selectable reason.
 */
public final class Reason {

  public final long id;
  public final String key;
  public final String body;
  public final boolean isSelected;

  /**
   * Key and body go through Intrinsics.checkNotNullParameter. Two reasons that differ only in isSelected are not equal.
   */
  public Reason(
      final long id,
      final String key,
      final String body,
      final boolean isSelected
  ) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(body, "body");

    this.id = id;
    this.key = key;
    this.body = body;
    this.isSelected = isSelected;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut; otherwise a null or non-Reason argument fails the instanceof check and
    // returns false.
    if (this == other) return true;
    if (!(other instanceof Reason)) return false;

    Reason reason = (Reason) other;

    return id == reason.id &&
        Intrinsics.areEqual(key, reason.key) &&
        Intrinsics.areEqual(body, reason.body) &&
        isSelected == reason.isSelected;
  }

  @Override
  public int hashCode() {
    // Example: id 5, key "a", body "b", selected gives 5, then 31*5+97=252, then 31*252+98=7910,
    // then 31*7910+1=245211.
    int result = Long.hashCode(id);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (body != null ? body.hashCode() : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all four fields in the form Reason(id=..., key=..., body=..., isSelected=...).
    StringBuilder sb = new StringBuilder("Reason(");
    sb.append("id=").append(id).append(", ");
    sb.append("key=").append(key).append(", ");
    sb.append("body=").append(body).append(", ");
    sb.append("isSelected=").append(isSelected);
    sb.append(")");
    return sb.toString();
  }
}
