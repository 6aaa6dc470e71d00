/*
 * Immutable pair of settings carried by TransitionToFinishSignal: whether detailed results are
 * shown, and a reason text that may be null. Equality and hashing both use the two fields.
 */
package app.checkpoint;

final public class FinishConfig {
    public final boolean displayDetailedResults;
    public final String finishReason;

    public FinishConfig(final boolean displayDetailedResults, final String finishReason) {
        this.displayDetailedResults = displayDetailedResults;
        this.finishReason = finishReason;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof FinishConfig) {
                final FinishConfig other = (FinishConfig) o;
                // Two configs are equal only when the flags match and the reasons are equal
                // strings or both null.
                if (this.displayDetailedResults != other.displayDetailedResults || !kotlin.jvm.internal.Intrinsics.areEqual(this.finishReason, other.finishReason)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int displayDetailedResults = this.displayDetailedResults ? 1 : 0;
        // The flag adds 31 when true and 0 when false. For example, true with reason "x" gives 31
        // plus "x".hashCode(), and false with a null reason gives 0.
        final int n = (displayDetailedResults != 0 ? 1 : displayDetailedResults) * 31;
        final String finishReason = this.finishReason;
        int hashCode = 0;
        if (finishReason != null) {
            hashCode = finishReason.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("Config(displayDetailedResults=");
        builder.append(this.displayDetailedResults);
        builder.append(", finishReason=");
        return builder.append(this.finishReason).append(")").toString();
    }

    public final boolean getDisplayDetailedResults() {
        return this.displayDetailedResults;
    }

    public final String getFinishReason() {
        return this.finishReason;
    }
}
