/*
 * Penalty subtype for a time penalty in which all instances are interchangeable.
 */
package app.test.model.mode;

// The penalty is fixed at 300000; the constructor argument is not stored.
public final class TimePenalty extends Penalty {

  public TimePenalty(final long penalty) {
    super(null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // Any two TimePenalty objects are equal, whatever was passed to their constructors, which
    // matches the constant hashCode.
    return other instanceof TimePenalty;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(300000L);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TimePenalty(");
    sb.append("penalty=").append(300000L);
    sb.append(")");
    return sb.toString();
  }
}
