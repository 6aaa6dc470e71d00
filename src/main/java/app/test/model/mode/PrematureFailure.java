/*
 * Penalty subtype that carries a required explanation text; its equality, hashing and string form
 * depend on that text alone.
 */
package app.test.model.mode;

import kotlin.jvm.internal.Intrinsics;

public final class PrematureFailure extends Penalty {

  public final String explanation;

  public PrematureFailure(final String explanation) {
    super(null);
    Intrinsics.checkNotNullParameter(explanation, "explanation");

    this.explanation = explanation;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrematureFailure)) return false;

    PrematureFailure that = (PrematureFailure) other;

    // Two instances with equal explanation strings are equal even when they are different objects.
    return Intrinsics.areEqual(explanation, that.explanation);
  }

  @Override
  public int hashCode() {
    // Matches equals: the hash is simply the explanation's String hash.
    return explanation != null ? explanation.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PrematureFailure(");
    sb.append("explanation=").append(explanation);
    sb.append(")");
    return sb.toString();
  }
}
