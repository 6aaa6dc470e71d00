/*
 * A TestTransition that carries a FinishConfig. SignalEffectMapper matches it by type and hands it
 * to TestStageRunnable with code 1. Equality and hashing delegate to the config.
 */
package app.checkpoint;

final public class TransitionToFinishSignal extends TestTransition {
    final public FinishConfig config;

    public TransitionToFinishSignal(final FinishConfig config) {
        super(null);
        this.config = config;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TransitionToFinishSignal) {
                final TransitionToFinishSignal other = (TransitionToFinishSignal) o;
                // Two signals are equal when their configs are equal or both null.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.config, other.config)) {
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
        // A null config hashes to 0, the same as a config whose flag is false and whose reason is
        // null.
        final FinishConfig config = this.config;
        int hashCode;
        if (config != null) {
            hashCode = config.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TransitionToFinish(config=");
        builder.append(this.config);
        builder.append(")");
        return builder.toString();
    }

    public final FinishConfig getConfig() {
        return this.config;
    }
}
